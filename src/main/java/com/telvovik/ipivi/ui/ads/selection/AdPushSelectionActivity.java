/*
 * Screen that shows ad selections as a two-column grid, where each selection group gets a header,
 * its ads and a show-more row. On create it reads two intent extras and asks the injected
 * presenter to load either all selections or one selection by id. The presenter answers through
 * the AdSelectionView callbacks, which switch between progress, list and error block. Ad clicks
 * open the ad screen, while favorite and show-more clicks go back to the presenter. Favorite
 * results replace the matching ad in the kept sections, and a successful return for request code 1
 * reloads with the same extras.
 */
package com.telvovik.ipivi.ui.ads.selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.delegate.DelegateAdapter;
import adapter.delegate.GroupSection;
import adapter.delegate.ItemDelegate;
import adapter.delegate.ItemSection;
import adapter.delegate.ListSection;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.di.selection.SelectionModule;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.ads.selection.items.HeaderAdDelegate;
import com.telvovik.ipivi.ui.ads.selection.items.LoadMoreDelegate;
import com.telvovik.ipivi.ui.ads.selection.items.TopAdDelegate;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdPushSelectionActivity extends BaseAppActivity implements AdSelectionView {


    /**
     * Row data for a group's title; text is never null, because buildHeader passes an empty string
     * when a category has no name.
     */
    public static final class HeaderItem {
        private final String text;

        public HeaderItem(String text) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Row data for the show-more entry placed after each group's ads; clicking it passes
     * categoryId to the presenter's openCategory.
     */
    public static final class ShowMoreItem {
        private final String text;
        /**
         * Null when the group has no category; openCategory then sends the user to the main screen
         * instead of a category list.
         */
        private final Long categoryId;

        public ShowMoreItem(String text, Long categoryId) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
            this.categoryId = categoryId;
        }

        public final Long getCategoryId() {
            return this.categoryId;
        }

        public final String getText() {
            return this.text;
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
    static {
        new Companion(null);
    }

    // Ad sections of the adapter, kept to update single ads after a favorite change
    private final List<ListSection<AdModel>> sections = new ArrayList<>();

    /**
     * Public so that PresenterBinding can write it, and onCreate runs the app component's inject
     * on this activity before anything reads it. Every read checks for null and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public AdPushSelectionPresenter presenter;
    /**
     * Created lazily by findViewCachedById and maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * One instance, shared by every ad section that fillAdsList builds.
     */
    private final AdDiffCallback diffCallback = new AdDiffCallback();

    /**
     * Title for a group: a fixed string for MOST_POPULAR and the category name for CATEGORY. Any
     * other type throws NoWhenBranchMatchedException, so a new group type needs its own case here.
     */
    private final HeaderItem buildHeader(AdSelectionGroupModel selectionGroup) {
        String str;
        switch (selectionGroup.getType()) {
            case MOST_POPULAR:
                return new HeaderItem(getString(R.string.ad_push_selection_popular));
            case CATEGORY:
                CategoryModel category = selectionGroup.getCategory();
                if (category != null) {
                    str = category.getName();
                } else {
                    str = null;
                }
                // A missing category and a missing name both end up as an empty title rather than
                // null, which HeaderItem would reject.
                if (str == null) {
                    str = "";
                }
                return new HeaderItem(str);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * withNewestSelection true loads all selections and ignores selectionId; false loads the one
     * selection, with -1 as the id when the intent carried none.
     */
    private final void handleRefresh(boolean withNewestSelection, long selectionId) {
        if (withNewestSelection) {
            AdPushSelectionPresenter adPushSelectionPresenter = this.presenter;
            if (adPushSelectionPresenter != null) {
                adPushSelectionPresenter.loadSelections();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            AdPushSelectionPresenter adPushSelectionPresenter2 = this.presenter;
            if (adPushSelectionPresenter2 != null) {
                adPushSelectionPresenter2.loadSelection(selectionId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    /**
     * Opens the ad detail screen for this ad's id, tagged with the CATEGORY_OR_SUBCATEGORY source.
     */
    private final void onAdClick(AdModel ad) {
        ShowAdActivity.Companion.launch$default(ShowAdActivity.Companion, this, ad.getId(), ShowAdSource.CATEGORY_OR_SUBCATEGORY, false, false, 24, null);
    }

    private final void onFavoriteButtonClick(AdModel adModel) {
        AdPushSelectionPresenter adPushSelectionPresenter = this.presenter;
        if (adPushSelectionPresenter != null) {
            adPushSelectionPresenter.toggleFavorite(adModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    private final void onShowMore(Long id) {
        AdPushSelectionPresenter adPushSelectionPresenter = this.presenter;
        if (adPushSelectionPresenter != null) {
            adPushSelectionPresenter.openCategory(id);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Starts the main screen and finishes this one, so pressing back does not return here.
     */
    @Override
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The presenter calls this after a successful toggle with the updated ad, and after a failed
     * one with the original ad. Each kept section is searched with indexOf, which relies on
     * AdModel equality, and only the first match in that section is replaced so its row redraws.
     * An ad that is in none of the sections is ignored.
     */
    @Override
    public void showSuccessAddToFavorite(AdModel adModel) {
        Intrinsics.checkParameterIsNotNull(adModel, "adModel");
        for (ListSection<AdModel> section : this.sections) {
            int indexOf = section.getItems().indexOf(adModel);
            if (indexOf >= 0) {
                section.set(indexOf, adModel);
            }
        }
    }

    /**
     * showInErrorBlock true writes the message into the inline error block and shows it; false
     * shows the message in a dialog and leaves the block as it is.
     */
    @Override
    public void showError(boolean showInErrorBlock, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (showInErrorBlock) {
            ((ErrorView) findViewCachedById(ViewIds.errorBlock)).setDescription(message);
            ErrorView buildSelectionGroupModel2 = (ErrorView) findViewCachedById(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel2, "errorBlock");
            ViewExtensionsKt.show$default(buildSelectionGroupModel2, false, 1, null);
            return;
        }
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result. A null result is
     * stored too, but it reads back as a miss, so that id is looked up again on the next call.
     */
    public View findViewCachedById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(i);
        if (view != null) {
            return view;
        }
        View viewById = findViewById(i);
        hashMap.put(i, viewById);
        return viewById;
    }

    /**
     * true hides the list and the error block and shows progress. false shows the list and hides
     * progress but leaves the error block alone, so an error or empty state already shown stays
     * visible.
     */
    @Override
    public void showLoadingContent(boolean isLoading) {
        if (isLoading) {
            RecyclerView buildSelectionGroupModel = (RecyclerView) findViewCachedById(ViewIds.adSelectionRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel, "adSelectionRecyclerView");
            ViewExtensionsKt.hide(buildSelectionGroupModel);
            ErrorView buildSelectionGroupModel2 = (ErrorView) findViewCachedById(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel2, "errorBlock");
            ViewExtensionsKt.hide(buildSelectionGroupModel2);
            View buildSelectionGroupModel3 = findViewCachedById(ViewIds.progressBlock);
            Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel3, "progressBlock");
            ViewExtensionsKt.show$default(buildSelectionGroupModel3, false, 1, null);
            return;
        }
        RecyclerView buildSelectionGroupModel4 = (RecyclerView) findViewCachedById(ViewIds.adSelectionRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel4, "adSelectionRecyclerView");
        ViewExtensionsKt.show$default(buildSelectionGroupModel4, false, 1, null);
        View buildSelectionGroupModel5 = findViewCachedById(ViewIds.progressBlock);
        Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel5, "progressBlock");
        ViewExtensionsKt.hide(buildSelectionGroupModel5);
    }

    /**
     * Opens the ad list for the category, passing its id under the extra_category_id key; this
     * screen stays on the back stack.
     */
    @Override
    public void goToCategory(long categoryId) {
        Intent intent = new Intent(this, AdsListActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        startActivity(intent);
    }

    /**
     * Returns the injected presenter to PresenterBinding, or throws
     * UninitializedPropertyAccessException if injection has not set it yet.
     */
    public final AdPushSelectionPresenter providePresenter() {
        AdPushSelectionPresenter adPushSelectionPresenter = this.presenter;
        if (adPushSelectionPresenter != null) {
            return adPushSelectionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Only request code 1 is handled here; any other request code goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            // -1 is the value of Activity.RESULT_OK; any other result for request 1 does nothing
            // and is not passed on to the base class.
            if (resultCode == -1) {
                // Reload the selection shortly after the started screen finished successfully
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs after 200 ms on a Handler bound to the calling thread's looper, and
                        // reads the same intent extras as onCreate, so the reload repeats the
                        // original request.
                        handleRefresh(AdPushSelectionActivity.this.getIntent().hasExtra("EXTRA_NEWS_SELECTION"), AdPushSelectionActivity.this.getIntent().getLongExtra("EXTRA_SELECTION_ID", -1));
                    }
                }, 200);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Order matters: injection runs first so presenter is set before handleRefresh reads it, and
     * the layout is inflated before any findViewCachedById lookup.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        AdvertisementPlatformApp.Companion.getAppComponent().plus(new SelectionModule()).inject(this);
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_ad_push_selection);
        setSupportActionBar((Toolbar) findViewCachedById(ViewIds.toolbar));
        // The extras are read once and captured, so the error block's refresh button repeats
        // exactly the same request.
        final boolean hasExtra = getIntent().hasExtra("EXTRA_NEWS_SELECTION");
        final long longExtra = getIntent().getLongExtra("EXTRA_SELECTION_ID", -1);
        handleRefresh(hasExtra, longExtra);

        // Wraps the refresh click in the Function1 shape that ErrorView takes, returning Unit.
        final class RefreshClickListener implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object view) {
                onRefreshClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onRefreshClick(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                handleRefresh(hasExtra, longExtra);
            }
        }

        ((ErrorView) findViewCachedById(ViewIds.errorBlock)).setOnClickRefreshButton(new RefreshClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item or any other id goes to the base class; the one matching id acts like the
        // back button and the event is consumed.
        if (menuItem == null || menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * An empty list shows the error block as an empty state titled with the empty-list string,
     * with no description and no refresh button, and the list view is not touched. Any other list
     * builds a new adapter that replaces the old one.
     */
    @Override
    public void fillAdsList(final List<AdSelectionGroupModel> adSelectionGroups) {
        Intrinsics.checkParameterIsNotNull(adSelectionGroups, "adSelectionGroups");
        if (!adSelectionGroups.isEmpty()) {
            // A new adapter is built on every call and sections is cleared, so sections always
            // matches the ad sections of the adapter currently shown.
            DelegateAdapter adapter = new DelegateAdapter();
            this.sections.clear();
            ItemDelegate[] delegates = new ItemDelegate[3];
            kotlin.jvm.functions.Function1 adClickListener = new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object ad) {
                    dispatchAdClick((AdModel) ad);
                    return Unit.INSTANCE;
                }

                public final void dispatchAdClick(AdModel ad) {
                    Intrinsics.checkParameterIsNotNull(ad, "p1");
                    onAdClick(ad);
                }
            };
            kotlin.jvm.functions.Function1 favoriteClickListener = new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object ad) {
                    dispatchFavoriteClick((AdModel) ad);
                    return Unit.INSTANCE;
                }

                public final void dispatchFavoriteClick(AdModel ad) {
                    Intrinsics.checkParameterIsNotNull(ad, "p1");
                    onFavoriteButtonClick(ad);
                }
            };
            kotlin.jvm.functions.Function1 showMoreListener = new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object categoryId) {
                    dispatchShowMore((Long) categoryId);
                    return Unit.INSTANCE;
                }

                public final void dispatchShowMore(Long categoryId) {
                    onShowMore(categoryId);
                }
            };
            // TopAdDelegate gets the ad-click and favorite callbacks, LoadMoreDelegate gets the
            // show-more callback, and HeaderAdDelegate takes none.
            delegates[0] = new TopAdDelegate(adClickListener, favoriteClickListener);
            delegates[1] = new HeaderAdDelegate();
            delegates[2] = new LoadMoreDelegate(showMoreListener);
            adapter.addDelegates(delegates);
            // Each group adds two top-level sections in order: a group section holding the header
            // and the ads, then a single show-more item. For groups A and B the adapter holds
            // header A, ads A, show more A, header B, ads B, show more B.
            for (AdSelectionGroupModel selectionGroup : adSelectionGroups) {
                GroupSection groupSection = new GroupSection();
                groupSection.addItem(buildHeader(selectionGroup));
                ListSection<AdModel> adsSection = new ListSection<>();
                adsSection.setItems(selectionGroup.getAds());
                // Kept in the same order as the groups, so showSuccessAddToFavorite can find an ad
                // in any group.
                this.sections.add(adsSection);
                adsSection.setDiffCallback(this.diffCallback);
                groupSection.addSection(adsSection);
                adapter.addSection(groupSection);
                String showMoreText = getString(R.string.common_show_more);
                CategoryModel category = selectionGroup.getCategory();
                // A group without a category gets a null id, which makes its show-more row open
                // the main screen.
                Long categoryId = category != null ? category.getId() : null;
                adapter.addSection(new ItemSection(new ShowMoreItem(showMoreText, categoryId)));
            }
            // The adapter and the layout manager both use two columns, and the adapter's span size
            // lookup decides how many columns each row takes.
            adapter.setSpanCount(2);
            Context applicationContext = getApplicationContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(applicationContext, 2);
            gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
            RecyclerView recyclerView = (RecyclerView) findViewCachedById(ViewIds.adSelectionRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "adSelectionRecyclerView");
            recyclerView.setLayoutManager(gridLayoutManager);
            RecyclerView recyclerView2 = (RecyclerView) findViewCachedById(ViewIds.adSelectionRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "adSelectionRecyclerView");
            recyclerView2.setAdapter(adapter);
            ErrorView errorView = (ErrorView) findViewCachedById(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(errorView, "errorBlock");
            ViewExtensionsKt.hide(errorView);
            return;
        }
        ((ErrorView) findViewCachedById(ViewIds.errorBlock)).setDescriptionVisible(false);
        ((ErrorView) findViewCachedById(ViewIds.errorBlock)).setRefreshButtonVisible(false);
        // Empty result: the block shows only a title, so the user cannot retry from here.
        ErrorView buildSelectionGroupModel9 = (ErrorView) findViewCachedById(ViewIds.errorBlock);
        String string = getString(R.string.my_ads_list_empty);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.my_ads_list_empty)");
        buildSelectionGroupModel9.setTitle(string);
        ErrorView buildSelectionGroupModel10 = (ErrorView) findViewCachedById(ViewIds.errorBlock);
        Intrinsics.checkExpressionValueIsNotNull(buildSelectionGroupModel10, "errorBlock");
        ViewExtensionsKt.show$default(buildSelectionGroupModel10, false, 1, null);
    }
}
