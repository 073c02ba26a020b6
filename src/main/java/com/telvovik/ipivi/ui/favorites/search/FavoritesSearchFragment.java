/*
 * Shows the saved searches as a paged list with pull-to-refresh, an empty layout, an error block
 * and a save button, acting as the view for FavoritesSearchPresenter. onViewCreated wires the
 * RecyclerView, swipe refresh and button, then asks the presenter for page 1. The presenter
 * answers through the FavoriteSearchView methods, which switch which of the list, empty layout,
 * error block and progress block is visible. Scrolling makes the endless scroll listener request
 * later pages, which are appended, and the presenter sets that listener's state when paging stops.
 * Adapter, layout manager and scroll listener are created lazily once and reused when the view is
 * recreated, while view lookups go through an id cache that onDestroyView empties.
 */
package com.telvovik.ipivi.ui.favorites.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchModule;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.ui.favorites.adapter.FavoriteSearchListener;
import com.telvovik.ipivi.ui.favorites.adapter.FavoriteSearchAdapter;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.EndlessScrollListener;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class FavoritesSearchFragment extends BaseErrorDialogFragment implements FavoriteSearchView {
    /**
     * Property references for the three lazy fields, indexed 0 adapter, 1 layout manager, 2 scroll
     * listener; the getters read their entry, but the value itself comes from the Lazy.
     */
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Not assigned in this class; providePresenter builds one through the app component, and every
     * presenter call here assumes it is set.
     */
    public FavoritesSearchPresenter favoritesSearchPresenter;
    /**
     * The host context when it implements FavoritesSearchListener, set in onAttach and nulled in
     * onDestroy, so every use checks for null.
     */
    private FavoritesSearchListener listener;
    private final Lazy searchFavoriteAdapter$delegate;
    private final Lazy layoutManager$delegate;
    private final Lazy endlessScrollListener$delegate;
    /**
     * Maps view id to the view found under the current root; created on first lookup and emptied
     * by clearViewCache.
     */
    private HashMap viewCache;

    static {
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoritesSearchFragment.class), "searchFavoriteAdapter", "getSearchFavoriteAdapter()Lcom/telvovik/ipivi/ui/favorites/adapter/FavoritesSearchAdapter;");
        Reflection.property1(adapterProperty);
        PropertyReference1Impl layoutManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoritesSearchFragment.class), "layoutManager", "getLayoutManager()Landroidx/recyclerview/widget/LinearLayoutManager;");
        Reflection.property1(layoutManagerProperty);
        PropertyReference1Impl scrollListenerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoritesSearchFragment.class), "endlessScrollListener", "getEndlessScrollListener()Lcom/telvovik/ipivi/util/view/EndlessRecyclerViewScrollListener;");
        Reflection.property1(scrollListenerProperty);
        $$delegatedProperties = new KProperty[]{adapterProperty, layoutManagerProperty, scrollListenerProperty};
        Companion = new Companion(null);
    }

    public FavoritesSearchFragment() {
        // A delete tap goes to presenter.toggleSearch, whose outcome returns through
        // deleteFromFavoritesSearch or errorRemoveFromFavoriteSearch; an open tap hands the
        // search's JSON data and id to the host.
        this.searchFavoriteAdapter$delegate = LazyKt.lazy(() -> new FavoriteSearchAdapter(new FavoriteSearchListener() {
            @Override
            public void onDeleteSearch(FavoriteSearchModel favoriteSearchModel) {
                getFavoritesSearchPresenter().toggleSearch(favoriteSearchModel);
            }

            @Override
            public void onOpenSearch(FavoriteSearchModel favoriteSearchModel) {
                FavoritesSearchListener searchListener = FavoritesSearchFragment.this.listener;
                if (searchListener != null) {
                    searchListener.onSearchSaved(favoriteSearchModel.getJsonData(), favoriteSearchModel.getSearchId());
                }
            }
        }));
        // Vertical and not reversed; getContext is read on first access, which happens in
        // setUpRecyclerView while the fragment is attached.
        this.layoutManager$delegate = LazyKt.lazy(() -> new LinearLayoutManager(getContext(), 1, false));
        this.endlessScrollListener$delegate = LazyKt.lazy(() -> {
            // Built on the lazy layout manager, so its first access also creates that; each page
            // it reports goes to the presenter with loadMore true, so results are appended through
            // showMoreFavoritesSearch.
            EndlessScrollListener scrollListener = new EndlessScrollListener(getLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    getFavoritesSearchPresenter().getFavoritesSearch(page, true);
                }
            };
            scrollListener.setVisibleThreshold(3);
            return scrollListener;
        });
    }

    /**
     * Each of these getters creates its object on the first call and returns that same instance
     * afterwards, including after the view is recreated.
     */
    private final EndlessScrollListener getEndlessScrollListener() {
        Lazy lazy = this.endlessScrollListener$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (EndlessScrollListener) lazy.getValue();
    }

    private final LinearLayoutManager getLayoutManager() {
        Lazy lazy = this.layoutManager$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (LinearLayoutManager) lazy.getValue();
    }

    private final FavoriteSearchAdapter getSearchFavoriteAdapter() {
        Lazy lazy = this.searchFavoriteAdapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (FavoriteSearchAdapter) lazy.getValue();
    }

    /**
     * The button text gets the gradient from the button_gradient array, and a click reaches the
     * host's onSaveSearchClick only if a host is attached.
     */
    private final void setUpSaveSearchButton() {
        Button button = (Button) findViewById(ViewIds.saveSearchButton);
        ViewExtensionsKt.fillTextGradientColor(button, R.array.button_gradient);
        ((Button) findViewById(ViewIds.saveSearchButton)).setOnClickListener(view -> {
            FavoritesSearchListener searchListener = this.listener;
            if (searchListener != null) {
                searchListener.onSaveSearchClick();
            }
        });
    }

    private final void setUpSwipeToRefresh() {
        ((SwipeRefreshLayout) findViewById(ViewIds.favSearchSwipeToRefreshView)).setOnRefreshListener(() -> {
            // Reloads through the presenter's onRefresh and also resets the scroll listener, whose
            // state turnOffPageLoading or turnOffPageLoadingTemporary may have set.
            getFavoritesSearchPresenter().onRefresh();
            getEndlessScrollListener().resetState();
        });
    }

    /**
     * Posts the adapter update to the RecyclerView's UI queue, so it runs after whatever is in
     * progress; deletion success and failure both route here with the same model.
     */
    private final void updateSearchItem(FavoriteSearchModel favoriteSearchModel) {
        ((RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView)).post(() -> getSearchFavoriteAdapter().updateSearch(favoriteSearchModel));
    }

    private final void checkEmptyState() {
        // Only switches to the empty layout; returning to the list is left to showFavoritesSearch.
        if (getSearchFavoriteAdapter().getItemCount() <= 0) {
            showEmptyState();
        }
    }

    @Override // com.telvovik.ipivi.base.BaseErrorDialogFragment
    public void clearViewCache() {
        // The map is kept and only emptied, so the next lookups search the new root view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void deleteFromFavoritesSearch(FavoriteSearchModel favoriteSearchModel) {
        updateSearchItem(favoriteSearchModel);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void errorRemoveFromFavoriteSearch(FavoriteSearchModel favoriteSearchModel) {
        updateSearchItem(favoriteSearchModel);
    }

    /** Looks a view up in the fragment's root view, caching the result by id. */
    public View findViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view absent from the layout is cached as null, which reads as a miss, so it is looked
        // up again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before the view exists or after it is destroyed this returns null without caching;
        // callers here cast and use the result directly, so they must run while the view exists.
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public final FavoritesSearchPresenter getFavoritesSearchPresenter() {
        return this.favoritesSearchPresenter;
    }

    public final FavoritesSearchPresenter providePresenter() {
        // Builds a subcomponent from the app component plus a FavoritesSearchModule on every call
        // and returns its presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new FavoritesSearchModule()).getPresenter();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        ((RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView)).removeOnScrollListener(getEndlessScrollListener());
        ((RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView)).setLayoutManager(null);
        // The scroll listener and layout manager outlive the view, so they are detached first; a
        // LinearLayoutManager set on the next RecyclerView must not still belong to this one. The
        // cache is cleared afterwards so later lookups cannot return views of the destroyed
        // layout.
        super.onDestroyView();
        clearViewCache();
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showEmptyState() {
        // Leaves the progress block alone; the load spinners are hidden by the presenter's
        // doFinally steps.
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
        ViewExtensionsKt.hide(recyclerView);
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.favSearchEmptyLayout);
        ViewExtensionsKt.show$default(linearLayout, false, 1, null);
        ErrorView errorView = (ErrorView) findViewById(ViewIds.favSearchErrorBlock);
        ViewExtensionsKt.hide(errorView);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showError(boolean showInBlock, String message) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.favSearchSwipeToRefreshView);
        // The swipe spinner stops on both paths.
        swipeRefreshLayout.setRefreshing(false);
        // In block mode the error view replaces list and empty layout, and its refresh button
        // reloads page 1; otherwise a dialog is shown over the current content.
        if (showInBlock) {
            RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
            ViewExtensionsKt.hide(recyclerView);
            LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.favSearchEmptyLayout);
            ViewExtensionsKt.hide(linearLayout);
            ErrorView errorView = (ErrorView) findViewById(ViewIds.favSearchErrorBlock);
            ViewExtensionsKt.show$default(errorView, false, 1, null);
            ((ErrorView) findViewById(ViewIds.favSearchErrorBlock)).setDescription(message);
            return;
        }
        BaseErrorDialogFragment.showErrorDialog$default(this, message, null, 2, null);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showFavoritesSearch(List<FavoriteSearchModel> favoritesSearch) {
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
        ViewExtensionsKt.show$default(recyclerView, false, 1, null);
        ErrorView errorView = (ErrorView) findViewById(ViewIds.favSearchErrorBlock);
        ViewExtensionsKt.hide(errorView);
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.favSearchEmptyLayout);
        ViewExtensionsKt.hide(linearLayout);
        // Replaces the adapter contents, where showMoreFavoritesSearch appends.
        getSearchFavoriteAdapter().setSearches(favoritesSearch);
        // Calls cancelLoad on the same scroll listener that refresh resets and that the turnOff
        // methods set.
        getEndlessScrollListener().cancelLoad();
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showLoading(boolean isLoading) {
        // True hides all three content views behind the full progress block; false only hides the
        // progress block and leaves the result callbacks to choose the content.
        if (isLoading) {
            ErrorView errorView = (ErrorView) findViewById(ViewIds.favSearchErrorBlock);
            ViewExtensionsKt.hide(errorView);
            LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.favSearchEmptyLayout);
            ViewExtensionsKt.hide(linearLayout);
            RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
            ViewExtensionsKt.hide(recyclerView);
            View progressBlock = findViewById(ViewIds.favSearchProgressBlock);
            ViewExtensionsKt.show$default(progressBlock, false, 1, null);
            return;
        }
        View progressBlock = findViewById(ViewIds.favSearchProgressBlock);
        ViewExtensionsKt.hide(progressBlock);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showMoreFavoritesSearch(List<FavoriteSearchModel> favoritesSearch) {
        // The page is passed on as received, even when it is empty.
        getSearchFavoriteAdapter().addSearches(favoritesSearch);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showPageLoading(boolean isLoading) {
        View bottomProgressBlock = findViewById(ViewIds.favSearchBottomProgressBlock);
        // The bottom progress block wraps a progressBar child, and only that child's visibility
        // follows isLoading.
        ProgressBar progressBar = (ProgressBar) bottomProgressBlock.findViewById(ViewIds.progressBar);
        ViewExtensionsKt.show(progressBar, isLoading);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void showUpdateLoading(boolean isLoading) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.favSearchSwipeToRefreshView);
        swipeRefreshLayout.setRefreshing(isLoading);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void turnOffPageLoading() {
        // The presenter calls this on a ConflictException, whether the failed load was the first
        // page or a later one.
        getEndlessScrollListener().setState(EndlessScrollListener.LoadState.PAGES_END);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoriteSearchView
    public void turnOffPageLoadingTemporary() {
        // The presenter calls this when a later page fails with any other error.
        getEndlessScrollListener().setState(EndlessScrollListener.LoadState.ERROR_GET_INFO);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement FavoritesSearchListener leaves the listener null, so
        // taps and button clicks go nowhere.
        this.listener = (FavoritesSearchListener) (!(context instanceof FavoritesSearchListener) ? null : context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Stops every request the presenter tracks, as the ads tab does on pause, and
        // hides the refresh and page spinners.
        this.favoritesSearchPresenter.cancelLoading();
    }

    private final void setUpRecyclerView() {
        // Shows the empty state whenever the list runs out of items
        getSearchFavoriteAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                checkEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                checkEmptyState();
            }
        });
        // Adapter, scroll listener and layout manager all go onto the RecyclerView looked up from
        // the current root, and the shared lazy instances are attached each time the view is
        // created.
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
        recyclerView.setAdapter(getSearchFavoriteAdapter());
        ((RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView)).addOnScrollListener(getEndlessScrollListener());
        RecyclerView recyclerView2 = (RecyclerView) findViewById(ViewIds.favoritesSearchRecyclerView);
        recyclerView2.setLayoutManager(getLayoutManager());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with the container for layout parameters but not attached, as a fragment's view
        // must be.
        return layoutInflater.inflate(R.layout.fragment_favorites_search, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The views are wired before the first load, so the results land in a configured list.
        setUpRecyclerView();
        setUpSwipeToRefresh();
        setUpSaveSearchButton();
        // Mask 3 defaults both arguments: page 1 with loadMore false, so a full-screen load that
        // first cancels other requests.
        FavoritesSearchPresenter.getFavoritesSearch$default(this.favoritesSearchPresenter, 0, false, 3, null);
        ((ErrorView) findViewById(ViewIds.favSearchErrorBlock)).setOnClickRefreshButton(it -> {
            FavoritesSearchPresenter.getFavoritesSearch$default(getFavoritesSearchPresenter(), 0, false, 3, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Factory holder; create and newInstance both return a new fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FavoritesSearchFragment create() {
            return new FavoritesSearchFragment();
        }

        // The name the favourites pager uses.
        public final FavoritesSearchFragment newInstance() {
            return create();
        }
    }
}
