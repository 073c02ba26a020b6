/*
 * Drives the ad list screen for one category. It loads the category page (category, subcategories,
 * first ads and banners), appends further pages, toggles favorites, and opens the search and
 * filter screens. Each load runs the use case through performOnIO, reports progress and results to
 * the Moxy view state, and adds its subscription to the shared disposables. setCategoryId must be
 * called before loading, or requests go out with -1. The category field is filled only by a
 * successful loadCategoryData, and the analytics event and openFilter read it from there.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.events.StateUpdateEvent;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.ads.list.state.AdListState;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.util.AdClickLogger;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;

public final class AdsListPresenterImpl extends AdsListPresenter {

    private final AdDetailsUseCase2 favoriteUseCase;
    /**
     * Starts at -1 until setCategoryId is called. It is read when each load builds its request, so
     * changing it later does not affect requests already made.
     */
    private long categoryId;
    private final AdListUseCase adsListUseCase;

    public AdsListPresenterImpl(
            AdDetailsUseCase2 favoriteUseCase,
            AdListUseCase adsListUseCase,
            StartBannerRepository bannerUseCase,
            AnalyticsService analyticsService
    ) {
        super(bannerUseCase, analyticsService);
        this.favoriteUseCase = favoriteUseCase;
        this.adsListUseCase = adsListUseCase;
        this.categoryId = -1L;
    }

    /**
     * Last category returned by a successful loadCategoryData. Until then it is null, and
     * analytics and the filter screen receive null.
     */
    private CategoryModel category;

    @Override
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void loadAdsPage(int page) {
        // Appends one page of ads. A result whose list is null adds nothing.
        Disposable disposable = SchedulerExtensionsKt.performOnIO(adsListUseCase.getAdListPage(categoryId, page))
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    getViewState().showLoadingPage(true);
                }
            })
            .doFinally(new Action() {
                @Override
                public final void run() {
                    // doFinally hides the page indicator after success, error or disposal alike.
                    getViewState().showLoadingPage(false);
                }
            })
            .subscribe(new Consumer<AdListModel>() {
                @Override
                public final void accept(AdListModel adListModel) {
                    List<AdModel> list = adListModel.getList();
                    if (list != null) {
                        AdListView view = getViewState();
                        view.addAds(list);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    CommonUtilsKt.logError(AdsListPresenterImpl.this, it);
                    // A ConflictException tells the view to stop paging for good. Any other error
                    // turns paging off only for now.
                    if (it instanceof ConflictException) {
                        getViewState().turnOffPageableLoading();
                    } else {
                        getViewState().turnOffPageableLoadingTemporary();
                    }
                }
            });
        getDisposables().add(disposable);
    }

    @Override
    public void toggleFavorite(AdModel adModel) {
        Single maybe;
        Consumer<AdModel> onSuccess;
        Consumer<Throwable> onError;

        // Boolean.TRUE.equals treats a null favorite flag as false, so such ads take the else
        // branch. Favorite ads go to getAdDetails with the whole model, and the view is then shown
        // the original model. Other ads are fetched by id, and the view is shown the model that
        // comes back.
        if (Boolean.TRUE.equals(adModel.getFavorite())) {
            maybe = SchedulerExtensionsKt.performOnIO(this.favoriteUseCase.getAdDetails(adModel));
            onSuccess = new Consumer<AdModel>() {
                @Override
                public final void accept(AdModel it) {
                    getViewState().showSuccessAddToFavorite(adModel);
                    sendAddToFavoriteEvent();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    AdsListPresenterImpl presenter = AdsListPresenterImpl.this;
                    // In both branches the error handler still passes the original model to the
                    // view before handing the error to handleError.
                    getViewState().showSuccessAddToFavorite(adModel);
                    AdListView viewState = presenter.getViewState();
                    presenter.handleError(viewState, it);
                }
            };
        } else {
            maybe = SchedulerExtensionsKt.performOnIO(this.favoriteUseCase.getAdById(adModel.getId()));
            onSuccess = new Consumer<AdModel>() {
                @Override
                public final void accept(AdModel it) {
                    AdListView view = getViewState();
                    view.showSuccessAddToFavorite(it);
                    sendAddToFavoriteEvent();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    AdsListPresenterImpl presenter = AdsListPresenterImpl.this;
                    getViewState().showSuccessAddToFavorite(adModel);
                    AdListView viewState = presenter.getViewState();
                    presenter.handleError(viewState, it);
                }
            };
        }

        // The raw Single type lets either branch's consumers be subscribed with one call.
        Disposable disposable = maybe.subscribe(onSuccess, onError);

        getDisposables().add(disposable);
    }

    /**
     * Sends add_to_favorite with the id and name of the cached category. Both values are null if
     * no category load has succeeded yet, for example when a favorite is toggled while the first
     * load is still running.
     */
    private void sendAddToFavoriteEvent() {
        AnalyticsService analyticsService = getAnalyticsService();
        Pair[] pairArray = new Pair[2];
        Pair pair;
        CategoryModel cat;

        cat = this.category;
        pair = TuplesKt.to("category_id", cat != null ? cat.getId() : null);

        pairArray[0] = pair;
        cat = this.category;
        pair = TuplesKt.to("category_name", cat != null ? cat.getName() : null);
        pairArray[1] = pair;
        analyticsService.sendEventWithUserId("add_to_favorite", MapsKt.mapOf(pairArray));
    }

    @Override
    public void loadCategoryData(final boolean showProgress) {
        // Loads the whole category page. showProgress decides whether the loading indicator
        // appears, and it is also passed on to the error reporting.
        Disposable disposable = SchedulerExtensionsKt.performOnIO(adsListUseCase.getAdCategoryList(categoryId))
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    if (showProgress) {
                        getViewState().showLoadingContent(true);
                    }
                }
            })
            .doFinally(new Action() {
                @Override
                public final void run() {
                    // Runs whether or not the indicator was shown, so it is always hidden at the
                    // end.
                    getViewState().showLoadingContent(false);
                }
            })
            .subscribe(new Consumer<AdListState>() {
                @Override
                public final void accept(AdListState result) {
                    final CategoryModel category = result.getCategory();
                    CategoryPage subCategoryPage = result.getSubCategory();
                    List<CategoryModel> subCategoryList = null;
                    if (subCategoryPage != null) {
                        subCategoryList = subCategoryPage.getItems();
                    }
                    AdListModel adList = result.getAdList();
                    List<AdModel> ads = null;
                    if (adList != null) {
                        ads = adList.getList();
                    }
                    // Any missing piece is reported as an undefined error instead of showing
                    // partial content. For example, a result with a category and ads but no
                    // subcategory page ends here.
                    if (category == null || subCategoryList == null || ads == null) {
                        getViewState().showErrorUndefined(showProgress);
                    } else {
                        // The category is cached before the view calls, so later analytics events
                        // and openFilter see it.
                        AdsListPresenterImpl.this.category = category;
                        AdListView view = getViewState();
                        FilterModel filter = new FilterModel();
                        filter.setCategory(category);
                        // The saved filter holds the loaded category and no sort order.
                        filter.setSortBy(null);
                        view.saveFilter(filter);
                        AdListView view2 = getViewState();
                        // The banners are passed on as they come, without a null check.
                        view2.setContent(category, subCategoryList, ads, result.getBanners());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    AdsListPresenterImpl presenter = AdsListPresenterImpl.this;
                    AdListView viewState = getViewState();
                    // Shared error handling receives the same showProgress flag as the success
                    // path.
                    BasePresenter.handleErrorWithDefaults(presenter, viewState, it, showProgress, null, 8, null);
                }
            });

        getDisposables().add(disposable);
    }

    /**
     * The state event that last triggered a reload. Events are compared by reference, so only a
     * different event object causes another reload.
     */
    private StateUpdateEvent selectedCategory;

    @Override
    public void restoreCachedAds() {
        StateUpdateEvent updateEvent = EventBus.INSTANCE.getStateSubject().getValue();
        // Example: on the first call after an event E is emitted, selectedCategory is null, so E
        // is stored and the category reloads with progress. A second call with the same E instead
        // refreshes favorites from FavoriteAdCache, and an empty cache leaves the view untouched.
        if (updateEvent != null && updateEvent != selectedCategory) {
            selectedCategory = updateEvent;
            loadCategoryData(true);
        } else {
            List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
            if (!favorites.isEmpty()) {
                getViewState().updateFavoriteAds(favorites);
            }
        }
    }

    @Override
    public void openSearch() {
        // The click is logged before navigating.
        AdClickLogger.logNewAdClickPlus(getAnalyticsService());
        getViewState().goToAdAdvertisingScreen();
    }

    @Override
    public void openFilter() {
        AdListView view = getViewState();
        FilterModel filter = new FilterModel();
        // Before a successful category load, this filter carries a null category.
        filter.setCategory(category);
        view.goToFilterScreen(filter);
    }
}
