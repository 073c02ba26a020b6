/*
 * Shows the subcategories of a category passed in the launching intent and opens the ads list for
 * whichever row the user taps. onCreate reads the category, wires the toolbar, list,
 * pull-to-refresh and retry button, then asks the presenter for subcategories. The presenter
 * answers through the SubCategoryView callbacks below, which switch between the full-screen
 * progress view, the list and the error block. The presenter field must be set by
 * SelectSubCategoryActivityPresentersBinder before the first load, or the accessors throw. Every
 * view lookup goes through findCachedView, and a tapped row is tracked through
 * trackCategorySelection before navigation.
 */
package com.telvovik.ipivi.ui.sub_category;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.ViewCompat;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.di.subcategory.SubCategoryModule;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.category.CategoryAdapter;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.telvovik.ipivi.util.view.SpacingItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectSubCategoryActivity extends BaseAppActivity implements SubCategoryView {
    /**
     * Public so SelectSubCategoryActivityPresentersBinder.bind can assign it; it stays null until
     * then, which getPresenter, onCreate and onPause turn into an exception naming mPresenter.
     */
    public SubCategoryPresenter presenter;
    /**
     * Parent category from the intent extra; when the extra is missing it is null, and onCreate
     * shows an error dialog and returns before any loading is wired.
     */
    private CategoryModel selectedCategory;
    /**
     * The adapter is built on the first getCategoryAdapter call, so its click listener can reach
     * the presenter and selectedCategory through the outer instance.
     */
    private final Lazy categoryAdapterLazy = LazyKt.lazy(new CategoryAdapterInitializer());
    /**
     * Maps boxed view ids to looked-up views; created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * One-element array holding a reflective reference to the categoryAdapter property backed by
     * categoryAdapterLazy.
     */
    static final KProperty[] delegatedProperties;
    static{
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectSubCategoryActivity.class),
                "categoryAdapter",
                "getCategoryAdapter()Lcom/telvovik/ipivi/ui/category/CategoryAdapter;");
        Reflection.property1(propertyRef);
        KProperty[] properties  = {propertyRef};
        delegatedProperties = properties;
        new Companion(null);
    }
    /**
     * Loads the parent category's image into the header; with no selected category a null image is
     * handed to the loader.
     */
    private final void showCategoryPhoto() {
        SimpleDraweeView photoCategory = (SimpleDraweeView) this.findCachedView(ViewIds.photoCategory);
        Intrinsics.checkExpressionValueIsNotNull(photoCategory, "photoCategory");
        ImageLoaderKt.loadProgressiveImage(photoCategory, selectedCategory != null ? selectedCategory.getImage() : null);
    }

    /**
     * Static accessor so the adapter's click listener can read the private selectedCategory.
     */
    public static final CategoryModel getSelectedCategory(SelectSubCategoryActivity sub){
        return sub.selectedCategory;
    }

    /**
     * Static entry point so the adapter's click listener can reach the private navigation method.
     */
    public static final void openAdsList(SelectSubCategoryActivity sub, CategoryModel category){
        sub.handleCategorySelection(category);
    }

    /**
     * Starts AdsListActivity only for a category with an id; a category without one gets a long
     * snackbar on the content block instead of navigating.
     */
    private final void handleCategorySelection(CategoryModel category) {
        Long categoryId = category.getId();
        if (categoryId != null) {
            startActivity(AdsListActivity.Companion.createIntent(this, categoryId));
        } else {
            Snackbar
                    .make(findCachedView(ViewIds.contentBlock), R.string.select_category_error_select, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Keeps the error block and the subcategory list mutually exclusive: after each call exactly
     * one of the two is visible.
     */
    private final void setErrorBlockVisible(boolean isErrorVisible) {
        if (isErrorVisible) {
            ErrorView errorBlock = (ErrorView) findCachedView(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(errorBlock, "errorBlock");
            errorBlock.setVisibility(View.VISIBLE);
            RecyclerView subCategoryList = (RecyclerView) findCachedView(ViewIds.subCategoryList);
            Intrinsics.checkExpressionValueIsNotNull(subCategoryList, "subCategoryList");
            subCategoryList.setVisibility(View.GONE);
        } else {
            ErrorView errorBlock = (ErrorView) findCachedView(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(errorBlock, "errorBlock");
            errorBlock.setVisibility(View.GONE);
            RecyclerView subCategoryList = (RecyclerView) findCachedView(ViewIds.subCategoryList);
            Intrinsics.checkExpressionValueIsNotNull(subCategoryList, "subCategoryList");
            subCategoryList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the list as one synthetic show-all row followed by the loaded subcategories and hands
     * it to the adapter. With null content or null items only the synthetic row is shown. The
     * synthetic row is created without setting an id, and the click listener treats a null id as
     * the parent category, so tapping it opens ads for the parent.
     */
    @Override
    public void setContent(CategoryPage content) {
        // Hides an error block left visible by an earlier failure.
        setErrorBlockVisible(false);
        AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.appBarLayout);
        // Re-expands the app bar, which showError collapses when the list is empty.
        appBarLayout.setExpanded(true, true);

        showCategoryPhoto();

        CategoryModel allCategory = new CategoryModel();
        allCategory.setName(getString(R.string.select_category_show_all));

        List dataList = new ArrayList<>();
        dataList.add(allCategory);
        if (content != null) {
            // The page value from the loaded content becomes the synthetic row's ad count.
            allCategory.setAdCount(content.getPage());

            List<CategoryModel> items = content.getItems();
            if (items != null) {
                dataList.addAll(items);
            }
        }

        CategoryAdapter categoryAdapter = getCategoryAdapter();
        categoryAdapter.setCategories(dataList);
    }

    /**
     * Chooses by whether the list has anything to show: when it is empty, the app bar collapses
     * and the full-screen error block shows the message; otherwise the list stays up and the
     * message goes to a dialog.
     */
    @Override
    public void showError(boolean isSubCategoriesEmpty, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (isSubCategoriesEmpty) {
            AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.appBarLayout);
            appBarLayout.setExpanded(false, true);
            ErrorView errorBlock = (ErrorView) findCachedView(ViewIds.errorBlock);
            errorBlock.setDescription(message);
            setErrorBlockVisible(true);
        } else {
            showErrorDialog$default(this, message, false, null, 6, null);
        }
    }

    /**
     * Looks each view up once and then reuses it: a miss calls findViewById and stores the result
     * under the id. A null result is stored too, but since get then returns null again, the next
     * call repeats the lookup. Entries are never removed, so a cached view stays the one from the
     * layout set in onCreate.
     */
    public View findCachedView(int id) {
        if(viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if(view == null){
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Swaps the pull-to-refresh container with the full-screen progress view, so during a
     * first-page load the whole list area is hidden.
     */
    @Override
    public void showProgressLoadFirstPage(boolean isFirstPageProgressVisible) {
        if (isFirstPageProgressVisible) {
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) findCachedView(ViewIds.swipeToRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
            swipeToRefresh.setVisibility(View.GONE);
            View progressLoadingContent = findCachedView(ViewIds.progressLoadingContent);
            Intrinsics.checkExpressionValueIsNotNull(progressLoadingContent, "progressLoadingContent");
            progressLoadingContent.setVisibility(View.VISIBLE);
        } else {
            View progressLoadingContent = findCachedView(ViewIds.progressLoadingContent);
            Intrinsics.checkExpressionValueIsNotNull(progressLoadingContent, "progressLoadingContent");
            progressLoadingContent.setVisibility(View.GONE);
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) findCachedView(ViewIds.swipeToRefresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
            swipeToRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call runs CategoryAdapterInitializer; later calls return the same adapter.
     */
    private final CategoryAdapter getCategoryAdapter() {
        return (CategoryAdapter)categoryAdapterLazy.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException naming mPresenter if the binder has not set the
     * field yet.
     */
    public final SubCategoryPresenter getPresenter() {
        SubCategoryPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        return presenter;
    }

    /**
     * Called by SelectSubCategoryActivityPresentersBinder to build the presenter from the
     * application component extended with SubCategoryModule.
     */
    public final SubCategoryPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent()
                .plus(new SubCategoryModule())
                .build();
    }

    /**
     * The order of steps matters: the layout is set before any cached lookup. The toolbar, title
     * and collapse listener are set up even when the category is missing. The adapter, refresh
     * listener, first load and retry button are wired only after the missing-category check
     * passes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityExtensionsKt.prepareActivity(this);

        setContentView(R.layout.activity_select_sub_category);

        // Null when the launching intent carries no category under this key; handled below.
        selectedCategory = getIntent().getParcelableExtra("extra_category_model");

        // Setup toolbar
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        CategoryModel category = selectedCategory;
        CollapsingToolbarLayout collapsingToolbar;
        TextView nameCategory;
        // Without a category, the collapsing title and name label keep whatever the layout
        // defines.
        if (category != null) {
            collapsingToolbar = (CollapsingToolbarLayout) findCachedView(ViewIds.collapsingToolbar);
            Intrinsics.checkExpressionValueIsNotNull(collapsingToolbar, "collapsingToolbar");
            collapsingToolbar.setTitle(category.getName());
            nameCategory = (TextView) findCachedView(ViewIds.nameCategory);
            Intrinsics.checkExpressionValueIsNotNull(nameCategory, "nameCategory");
            nameCategory.setText(category.getName());
        }

        // Switch the back arrow icon once the toolbar is nearly collapsed
        AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.appBarLayout);
        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses, so
        // height plus offset is the visible header height. The gray arrow is used once that drops
        // below twice the collapsing layout's minimum height. With height 600 and minimum 150 the
        // threshold is 300: offset -350 leaves 250 visible and gives gray, while offset -100
        // leaves 500 and gives white.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                FrameLayout collapsingToolbar = (FrameLayout) SelectSubCategoryActivity.this.findCachedView(ViewIds.collapsingToolbar);
                Intrinsics.checkExpressionValueIsNotNull(collapsingToolbar, "collapsingToolbar");
                if (collapsingToolbar.getHeight() + verticalOffset <
                        ViewCompat.getMinimumHeight((CollapsingToolbarLayout) SelectSubCategoryActivity.this.findCachedView(ViewIds.collapsingToolbar)) * 2) {
                    Toolbar toolbar = (Toolbar) SelectSubCategoryActivity.this.findCachedView(ViewIds.toolbar);
                    Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(SelectSubCategoryActivity.this, R.drawable.ic_arrow_back_gray_24dp));
                } else {
                    Toolbar  toolBar = (Toolbar) SelectSubCategoryActivity.this.findCachedView(ViewIds.toolbar);
                    Intrinsics.checkExpressionValueIsNotNull(toolBar, "toolbar");
                    toolBar.setNavigationIcon(ContextCompat.getDrawable(SelectSubCategoryActivity.this, R.drawable.ic_arrow_back_white_24dp));
                }
            }
        });

        // Removes the toolbar's start and end content insets.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Without a parent category there is nothing to load or navigate to. The user gets a
        // dialog whose OK button goes back, and onCreate returns here, so the list adapter,
        // refresh listener, first load and retry button are never wired.
        if (selectedCategory == null) {
            // We need category to handle category selection.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(getString(R.string.common_error))
                    .setMessage(R.string.select_category_error_select)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            SelectSubCategoryActivity.this.onBackPressed();
                        }
                    })
                    .create();
            Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(this\u2026 }\n            }.create()");
            CommonUtilsKt.safeShowInActivity(alertDialog, this);
            return;
        }

        // Reading the adapter here is what first creates it; items are spaced 8dp apart, converted
        // to pixels.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.subCategoryList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "subCategoryList");
        recyclerView.setAdapter(getCategoryAdapter());
        ((RecyclerView) findCachedView(ViewIds.subCategoryList))
                .addItemDecoration(new SpacingItemDecoration(true, DimensionUtils.dpToPx(8)));

        // Pull-to-refresh reloads with the refreshing flag true, so the presenter drives the swipe
        // spinner rather than the full-screen progress view.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findCachedView(ViewIds.swipeToRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SubCategoryPresenter presenter = getPresenter();
                presenter.loadSubCategories(selectedCategory != null ? selectedCategory.getId() : null, true);
            }
        });

        // Reads the field directly, with the same uninitialized check as getPresenter.
        SubCategoryPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        // The first load passes false, so the full-screen progress view is used.
        presenter.loadSubCategories(selectedCategory != null ? selectedCategory.getId() : null, false);
        // Adapts to the one-argument Kotlin function type ErrorView expects: invoke casts its
        // argument to View, runs onRetry and returns Unit.
        final class RetryClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            RetryClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                this.onRetry((View)view);
                return Unit.INSTANCE;
            }

            /**
             * Retry repeats a first-page load (false), not a refresh.
             */
            public final void onRetry(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                SubCategoryPresenter presenter = getPresenter();
                presenter.loadSubCategories(selectedCategory != null ? selectedCategory.getId() : null, false);
            }
        }

        ErrorView errorBlock = (ErrorView) findCachedView(ViewIds.errorBlock);
        errorBlock.setOnClickRefreshButton(new RetryClickListener());
    }

    /**
     * The toolbar home button acts as back; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * SubCategoryPresenterImpl's onPause hides both progress indicators and cancels any running
     * load when the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BasePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        } else {
            presenter.onPause();
        }
    }

    /**
     * Drives only the swipe spinner; the full-screen progress view is handled by
     * showProgressLoadFirstPage.
     */
    @Override
    public void showProgressSwipeToRefresh(boolean isSwipeToRefreshProgressVisible) {
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) this.findCachedView(ViewIds.swipeToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
        swipeToRefresh.setRefreshing(isSwipeToRefreshProgressVisible);
    }

    /**
     * Has only constructors; the static initializer creates a single instance and discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazy initializer for the adapter; it runs once, on the first getCategoryAdapter call.
     */
    final class CategoryAdapterInitializer extends Lambda<CategoryAdapter> implements kotlin.jvm.functions.Function0<CategoryAdapter> {
        CategoryAdapterInitializer() {
            super(0);
        }

        @Override
        public final CategoryAdapter invoke() {
            // The adapter is created with false as its first argument and this click listener.
            return new CategoryAdapter(false, new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(CategoryModel category) {
                    Intrinsics.checkParameterIsNotNull(category, "category");
                    SubCategoryPresenter presenter = getPresenter();
                    String format = getString(R.string.pattern_pair_with_slash_delimiter);
                    Intrinsics.checkExpressionValueIsNotNull((Object) format, "getString(R.string.patte\u2026air_with_slash_delimiter)");
                    // Tracking runs before navigation, with the parent category (possibly null)
                    // and the tapped row.
                    presenter.trackCategorySelection(format, selectedCategory, category);
                    CategoryModel selectedCategory = getSelectedCategory(SelectSubCategoryActivity.this);
                    // A row with a null id, such as the synthetic show-all row, stands for the
                    // parent, so the parent's ads are opened; otherwise the tapped row is opened.
                    // If the parent is null too, the tapped row is passed on and
                    // handleCategorySelection shows the snackbar.
                    if (selectedCategory != null && category.getId() == null) {
                        openAdsList(SelectSubCategoryActivity.this, selectedCategory);
                    } else {
                        openAdsList(SelectSubCategoryActivity.this, category);
                    }
                }
            }, 1, null);
        }
    }
}
