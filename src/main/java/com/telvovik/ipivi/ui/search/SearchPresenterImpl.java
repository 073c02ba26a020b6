/*
 * Implements the search screen: it runs paged ad searches, adds banners to the first page, sends
 * analytics events, and handles favourites, saved searches and navigation. Mutable state is the
 * current filter, the last query and the last seen state event. The filter is the same object
 * handed in through applyFilter, and search and the main-thread location sync later change it in
 * place. Every Rx subscription here is made through performOnIOMaybe and added to the composite
 * disposable, so clearDisposables cancels them together. Search results flow from searchAds
 * through resultsWithBanners into the view's result, empty-result or next-page callbacks.
 */
package com.telvovik.ipivi.ui.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.telvovik.ipivi.events.StateUpdateEvent;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.util.AdClickLogger;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SearchPresenterImpl extends BaseSearchPresenter {
    /**
     * Null until applyFilter runs; search, loadBanners and showFilter read it and treat null as no
     * filter, while saveSearch builds a fresh one instead.
     */
    private FilterModel currentFilter;
    /**
     * Last state event acted on by onStart; it is compared by reference, so the same event object
     * never resets the screen twice.
     */
    private StateUpdateEvent currentSelection;
    private final AdDetailsUseCase2 favoriteUseCase;
    /**
     * Effective query of the last search started; a repeat with the same text and shouldAppend
     * false is skipped, and clearDisposables sets it back to null.
     */
    private String lastQuery;
    private final AdsInteractor2 searchUseCase;
    private final FavoriteSearchUseCase favoritesSearchUseCase;

    public SearchPresenterImpl(AdDetailsUseCase2 favoriteUseCase, AdsInteractor2 searchUseCase, StartBannerRepository bannerUseCase, AnalyticsService analyticsService, FavoriteSearchUseCase favoritesSearchUseCase) {
        super(bannerUseCase, analyticsService);
        this.favoriteUseCase = favoriteUseCase;
        this.searchUseCase = searchUseCase;
        this.favoritesSearchUseCase = favoritesSearchUseCase;
    }

    // Banners are only requested for the first page of a non-empty result.
    private final Single<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> resultsWithBanners(List<? extends AdModel> list, boolean isLoadMore, FilterModel filterModel) {
        Single singleSource;
        // Example: a next-page load, or a first page with zero ads, pairs the ads with an empty
        // map and makes no banner request.
        if (isLoadMore || list.isEmpty()) {
            singleSource = Single.just(MapsKt.emptyMap());
        } else {
            Long categoryId = null;
            CategoryModel category;
            // A category id is sent only when the filter has a category; otherwise
            // loadStartBanners receives null.
            if (filterModel != null && (category = filterModel.getCategory()) != null) {
                categoryId = category.getId();
            }
            singleSource = getBaseBannerUseCase().loadStartBanners(new BannerType[]{BannerType.SEARCH_RESULT, BannerType.SEARCH_RESULT_SMALL}, categoryId);
        }
        // Whichever source was chosen, the mapper pairs its banner map with the unchanged ad list,
        // so the subscriber always gets both.
        Single<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> mapped = singleSource.map(new ResultsBannersMapper(list));
        return mapped;
    }

    private final void addCategoryToFavorites(CategoryModel categoryModel) {
        // Sends add_to_favorite with the category's id and name, tied to the user id.
        getAnalyticsService().sendEventWithUserId("add_to_favorite", MapsKt.mapOf(TuplesKt.to("category_id", categoryModel.getId()), TuplesKt.to("category_name", categoryModel.getName())));
    }

    private final void trackSearchEvent(String event, String screen) {
        String eventName;
        // Switching on hashCode and then checking equals is the usual string switch; any event
        // name other than the three below sends nothing.
        switch (event.hashCode()) {
            case -645239885:
                if (event.equals("save_search_click")) {
                    eventName = "save_search_click";
                    AnalyticsService.DefaultImpls.sendEventWithUserId$default(getAnalyticsService(), eventName, null, 2, null);
                    return;
                }
                return;
            case 462444848:
                if (event.equals("search_saved")) {
                    eventName = "search_saved";
                    AnalyticsService.DefaultImpls.sendEventWithUserId$default(getAnalyticsService(), eventName, null, 2, null);
                    return;
                }
                return;
            case 1705514114:
                if (event.equals("search_deleted")) {
                    // Only search_deleted carries the screen parameter; the other two events go
                    // out with no parameters.
                    getAnalyticsService().sendEventWithUserId("search_deleted", MapsKt.mapOf(TuplesKt.to("screen", screen)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void updateSearchLocations(boolean loadFiltersOnline, FilterModel filterModel) {
        Disposable disposable;
        if (loadFiltersOnline) {
            // With loadFiltersOnline set, the filter's location ids go to hideAds first and the
            // badge is refreshed only once that completes; a failure is logged and the badge is
            // left as it was.
            disposable = SchedulerExtensionsKt.performOnIOMaybe(this.searchUseCase.hideAds(filterModel.getArrayIdLocations())).subscribe(new Action() {
                @Override
                public final void run() {
                    updateFilterBadge();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get size location db", th);
                }
            });
            getCompositeDisposable().add(disposable);
        } else {
            // Without that flag the badge refresh runs straight away.
            updateFilterBadge();
        }
    }

    private final void trackAdSearch(String query) {
        getAnalyticsService().trackEvent("search_ad", MapsKt.mapOf(TuplesKt.to("search_str", query)));
    }

    private final void updateFilterBadge() {
        Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(this.searchUseCase.getAdsCount()).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer count) {
                // Only a positive count turns the filter button on; zero leaves it as it is, so
                // this path never turns it off.
                if (Intrinsics.compare(count.intValue(), 0) > 0) {
                    getViewState().updateFilterButton(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get size location db", th);
            }
        });
        getCompositeDisposable().add(disposable);
    }

    // Copies the stored location selection into the current filter on the main thread.
    private final void syncLocationsFromDb() {
        // Posting to the main looper runs the copy later on the main thread; currentFilter is read
        // inside the runnable, so a filter applied in between is the one updated.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                List<Integer> list = searchUseCase.getHiddenAdIds();
                // Nothing changes when the stored list or the current filter is null.
                if (list != null) {
                    FilterModel model = currentFilter;
                    if (model != null) {
                        model.setArrayIdLocations(kotlin.collections.CollectionsKt.toIntArray((Collection) list));
                    }
                }
            }
        });
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void loadBanners(int id, BannerType bannerType) {
        // Banners for a list position are scoped to the current filter's category, or to no
        // category when there is no filter or no category.
        Long categoryId = null;
        FilterModel filterModel = this.currentFilter;
        CategoryModel categoryModel;
        if (filterModel != null && (categoryModel = filterModel.getCategory()) != null) {
            categoryId = categoryModel.getId();
        }
        super.loadBannerByPosition(id, bannerType, categoryId);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void deleteFavoriteSearch(long favoriteId) {
        // On success the deletion is tracked as search_deleted from the search screen; failures
        // are only logged and the view is not told.
        Disposable favoriteDisposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoritesSearchUseCase.deleteFavoriteSearch(favoriteId)).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                trackSearchEvent("search_deleted", "search");
                CommonUtilsKt.logDebug(SearchPresenterImpl.this, "Successful deletion of the favorites search");
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error deletion of the favorites search", th);
            }
        });
        getCompositeDisposable().add(favoriteDisposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void openAdFromIntent(Intent intent, long adId) {
        getViewState().goToAdDetailsScreen(adId);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void toggleFavorite(final AdModel adModel) {
        Single adDetails;
        Consumer<Throwable> onError;
        Consumer<AdModel> onSuccess;
        // Only an explicit TRUE takes this branch; a null or false favourite flag goes to the
        // lookup by id below.
        if (Intrinsics.areEqual(adModel.getFavorite(), Boolean.valueOf(true))) {
            // For an ad already marked favourite, the view receives the ad that was passed in, not
            // the fetched result.
            adDetails = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getAdDetails(adModel));
            // On either branch a failure still calls showAddToFavoriteSuccess with the original ad
            // before handleError reports the error.
            onError = new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    getViewState().showAddToFavoriteSuccess(adModel);
                    SearchView viewState = getViewState();
                    handleError(viewState, th);
                }
            };
            onSuccess = new Consumer<AdModel>() {
                @Override
                public final void accept(AdModel result) {
                    getViewState().showAddToFavoriteSuccess(adModel);
                }
            };
        } else {
            // Otherwise the ad is fetched by id, and the fetched result is what the view receives.
            adDetails = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getAdById(adModel.getId()));
            onError = new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    getViewState().showAddToFavoriteSuccess(adModel);
                    SearchView viewState = getViewState();
                    handleError(viewState, th);
                }
            };
            onSuccess = new Consumer<AdModel>() {
                @Override
                public final void accept(AdModel result) {
                    getViewState().showAddToFavoriteSuccess(result);
                }
            };
        }
        Disposable disposable = adDetails.subscribe(onSuccess, onError);
        getCompositeDisposable().add(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void applyFilter(FilterModel filterModel) {
        // The filter is stored by reference, so the later setQuery in search and the location sync
        // change the caller's object too.
        this.currentFilter = filterModel;
        SearchView view = getViewState();
        FilterModel filterModel2 = this.currentFilter;
        boolean hasFilter = false;
        // Example: a null filter or one whose isFilterEmpty is true turns the button off; any
        // other filter turns it on.
        if (!(filterModel2 == null || filterModel2.isFilterEmpty())) {
            hasFilter = true;
        }
        view.updateFilterButton(hasFilter);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void search(final String query, int offset, final boolean shouldAppend, final boolean loadFiltersOnline) {
        String searchQuery;
        boolean emptyQuery = true;
        // Example: lastQuery "bike" and query "bike" with shouldAppend false does nothing at all;
        // a different query or any next-page request goes ahead.
        if (!Intrinsics.areEqual((Object) this.lastQuery, (Object) query) || shouldAppend) {
            // Only a negative offset is tracked as search_ad, so calls with zero or positive
            // offsets never send it.
            if (offset < 0) {
                trackAdSearch(query);
            }
            FilterModel filterModel = this.currentFilter;
            String query2 = filterModel == null ? null : filterModel.getQuery();
            // An empty typed query falls back to the filter's own query, or to the empty string
            // when there is no filter; e.g. query "" with filter query "car" searches for "car".
            String filterQuery = query2 == null ? "" : query2;
            if (query.length() != 0) {
                emptyQuery = false;
            }
            if (!emptyQuery) {
                // A non-empty query is written into the current filter, so a later empty search
                // falls back to it.
                getViewState().setNewQuery();
                FilterModel filterModel2 = this.currentFilter;
                if (filterModel2 != null) {
                    filterModel2.setQuery(query);
                }
                searchQuery = query;
            } else {
                searchQuery = filterQuery;
            }
            // lastQuery keeps the effective query, so in the example above it becomes "car"; the
            // next empty query then differs from it and searches again.
            this.lastQuery = searchQuery;
            // The search runs on the io scheduler; flatMap reads currentFilter when the results
            // arrive, not when search was called, before requesting banners.
            Single searchWithBanners = AdsInteractor2.AdsDefaults.searchAds$default(this.searchUseCase, offset, searchQuery, shouldAppend, this.currentFilter, null, loadFiltersOnline, 16, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new Function() {
                public final Single apply(List it) {
                    return resultsWithBanners(it, shouldAppend, currentFilter);
                }

                @Override
                public Object apply(Object obj) {
                    return apply((List) obj);
                }
            });
            // doOnSubscribe and doFinally pair up: a fresh search uses the full-screen loader and
            // a next page the page loader, and doFinally hides it after success, error or
            // disposal.
            Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(searchWithBanners).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    if (!shouldAppend) {
                        getViewState().showLoadingContent(true);
                    } else {
                        getViewState().showLoadingPage();
                    }
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    if (!shouldAppend) {
                        getViewState().showLoadingContent(false);
                    } else {
                        getViewState().hideLoadingPage();
                    }
                }
            }).subscribe(new Consumer<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>>() {
                @Override
                public final void accept(Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> result) {
                    List<AdModel> list = result.getFirst();
                    // On a fresh search the location state is refreshed first when a filter
                    // exists, then the list or the empty state is shown; showEmptyResult gets the
                    // typed query, which may be empty.
                    if (!shouldAppend) {
                        FilterModel model = currentFilter;
                        if (model != null) {
                            updateSearchLocations(loadFiltersOnline, model);
                        }
                        if (!list.isEmpty()) {
                            getViewState().showSearchResults(list, result.getSecond());
                        } else {
                            getViewState().showEmptyResult(query);
                        }
                    } else {
                        getViewState().showNextPage(list);
                    }
                    // Runs after both fresh and next-page results, so the filter's locations are
                    // synced after every successful page.
                    syncLocationsFromDb();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error while searching ads", th);
                    // A ConflictException shows the search error for both kinds of request; other
                    // failures go to the general handler for a fresh search and to the page error
                    // for a next page.
                    if (th instanceof ConflictException) {
                        getViewState().showSearchError();
                    } else if (!shouldAppend) {
                        SearchView viewState = getViewState();
                        BasePresenter.handleError$default(SearchPresenterImpl.this, viewState, th, true, null, 8, null);
                    } else {
                        getViewState().showLoadPageError();
                    }
                }
            });
            getCompositeDisposable().add(disposable);
        }
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void openCategory(AdModel adModel) {
        // Looks up the ad's category and reports it as add_to_favorite; IgnoreErrorConsumer
        // swallows any error, so nothing is shown or logged.
        Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getCategoryById(adModel.getCategoryId())).subscribe(new Consumer<CategoryModel>() {
            @Override
            public final void accept(CategoryModel categoryModel) {
                addCategoryToFavorites(categoryModel);
            }
        }, IgnoreErrorConsumer.INSTANCE);
        getCompositeDisposable().add(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void saveSearch(String name) {
        FavoriteSearchUseCase favoriteSearchUseCase = this.favoritesSearchUseCase;
        FilterModel filterModel = this.currentFilter;
        // Without a filter, the search is saved with a new FilterModel whose sortBy is set to
        // null.
        if (filterModel == null) {
            filterModel = new FilterModel();
            filterModel.setSortBy(null);
        }
        // Success tracks search_saved and passes the stored search id to the view; errors go to
        // handleError.
        Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(favoriteSearchUseCase.saveFavoriteSearch(name, filterModel)).subscribe(new Consumer<FavoriteSearchModel>() {
            @Override
            public final void accept(FavoriteSearchModel favoriteSearchModel) {
                trackSearchEvent("search_saved", "search");
                getViewState().showSaveFavoriteSearchStatus(favoriteSearchModel.getSearchId());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                SearchView viewState = getViewState();
                handleError(viewState, th);
            }
        });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void clearDisposables() {
        // clear cancels every running subscription but leaves the container usable for later
        // calls; lastQuery is reset so the same query can run again.
        getCompositeDisposable().clear();
        this.lastQuery = null;
        getViewState().showProgressDialog(false);
        getViewState().showLoadingContent(false);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void onStart() {
        // Reads the current value of the shared state subject without subscribing to it.
        StateUpdateEvent event = (StateUpdateEvent) EventBus.INSTANCE.getStateSubject().getValue();
        // A new event object resets the screen and skips the favourites refresh; otherwise the
        // cached favourites are pushed to the view when there are any.
        if (event != null && event != this.currentSelection) {
            this.currentSelection = event;
            getViewState().resetScreenState();
        } else {
            List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
            if (!favorites.isEmpty()) {
                getViewState().updateFavoriteAds(favorites);
            }
        }
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void onSaveSearchClick() {
        // The click is tracked before the auth check, whatever that check returns.
        trackSearchEvent("save_search_click", "search");
        Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.checkUserAuthorization()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                // A false result does nothing; only true reaches onCheckUserAuthSuccess.
                if (bool.booleanValue()) {
                    getViewState().onCheckUserAuthSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // NotFoundException is treated as not signed in and sends the user to the login
                // screen; any other error is only logged.
                if (th instanceof NotFoundException) {
                    getViewState().onCheckUserAuthFailed();
                    BaseView.AuthDialogHelper.goToLoginScreen(getViewState(), false, 1, null);
                    return;
                }
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get checkUserAuthorization", th);
            }
        });
        getCompositeDisposable().add(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void showFilter() {
        // currentFilter may be null here when no filter was applied.
        getViewState().goToFilterScreen(this.currentFilter);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void clearHistory() {
        // The click is logged to analytics before navigating to the add-ad screen.
        AdClickLogger.logNewAdClickPlus(getAnalyticsService());
        getViewState().goToAddAdvertisementScreen();
    }
}
