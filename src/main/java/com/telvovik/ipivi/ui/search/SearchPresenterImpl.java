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

import h.a.m_2;
import h.a.s.b_2;
import h.a.u.a_2;
import h.a.u.d_2;
import h.a.u.h_2;

import j.l_2;
import j.n_2;
import j.s.y;
import j.w.d.j_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Keeps the current filter and the last query between calls. Every subscription is handed to
 * getCompositeDisposable().
 */
public final class SearchPresenterImpl extends BaseSearchPresenter {
    /**
     * Null until applyFilter runs. Readers fall back to a null category, an empty query or a new
     * FilterModel when it is absent.
     */
    private FilterModel currentFilter;
    private StateUpdateEvent currentSelection;
    private final AdDetailsUseCase2 favoriteUseCase;
    /**
     * Gates repeat searches in search(). i() clears it so the same query can run again.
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
    private final m_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> resultsWithBanners(List<? extends AdModel> list, boolean isLoadMore, FilterModel filterModel) {
        m_2 singleSource;
        if (isLoadMore || list.isEmpty()) {
            // An empty map keeps the emitted shape the same, so the mapper below needs no branch.
            singleSource = m_2.a(y.a());
        } else {
            Long categoryId = null;
            CategoryModel category;
            // categoryId stays null when there is no filter or the filter has no category.
            if (filterModel != null && (category = filterModel.getCategory()) != null) {
                categoryId = category.getId();
            }
            singleSource = getBaseBannerUseCase().loadStartBanners(new BannerType[]{BannerType.SEARCH_RESULT, BannerType.SEARCH_RESULT_SMALL}, categoryId);
        }
        m_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> mapped = singleSource.d(new ResultsBannersMapper(list));
        return mapped;
    }

    private final void addCategoryToFavorites(CategoryModel categoryModel) {
        getAnalyticsService().sendEventWithUserId("add_to_favorite", y.a(n_2.a("category_id", categoryModel.getId()), n_2.a("category_name", categoryModel.getName())));
    }

    /**
     * Matches on hashCode, then confirms with equals. Unknown event names send nothing. Only
     * search_deleted sends the screen argument.
     */
    private final void trackSearchEvent(String event, String screen) {
        String eventName;
        switch (event.hashCode()) {
            case -645239885:
                if (event.equals("save_search_click")) {
                    eventName = "save_search_click";
                    AnalyticsService.AnalyticsServiceDefaults.sendEventWithUserId$default(getAnalyticsService(), eventName, null, 2, null);
                    return;
                }
                return;
            case 462444848:
                if (event.equals("search_saved")) {
                    eventName = "search_saved";
                    AnalyticsService.AnalyticsServiceDefaults.sendEventWithUserId$default(getAnalyticsService(), eventName, null, 2, null);
                    return;
                }
                return;
            case 1705514114:
                if (event.equals("search_deleted")) {
                    getAnalyticsService().sendEventWithUserId("search_deleted", y.a(n_2.a("screen", screen)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * When loading online, the badge is refreshed only after hideAds completes. If hideAds fails,
     * the error is logged and the badge is left as it is. The caller must pass a non-null
     * filterModel.
     */
    private final void updateSearchLocations(boolean loadFiltersOnline, FilterModel filterModel) {
        b_2 disposable;
        if (loadFiltersOnline) {
            disposable = SchedulerExtensionsKt.performOnIOMaybe(this.searchUseCase.hideAds(filterModel.getArrayIdLocations())).a(new a_2() {
                @Override
                public final void run() {
                    updateFilterBadge();
                }
            }, new d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get size location db", th);
                }
            });
            getCompositeDisposable().b(disposable);
        } else {
            updateFilterBadge();
        }
    }

    private final void trackAdSearch(String query) {
        getAnalyticsService().sendEvent("search_ad", y.a(n_2.a("search_str", query)));
    }

    private final void updateFilterBadge() {
        b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(this.searchUseCase.getAdsCount()).a(new d_2<Integer>() {
            @Override
            public final void a(Integer count) {
                // Only a positive count turns the button on. A zero count leaves it as it is.
                if (j_2.a(count.intValue(), 0) > 0) {
                    f().updateFilterButton(true);
                }
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get size location db", th);
            }
        });
        getCompositeDisposable().b(disposable);
    }

    // Copies the stored location selection into the current filter on the main thread.
    private final void syncLocationsFromDb() {
        // Runs later on the main thread, after the current callback returns. If the id list or
        // currentFilter is null, the filter is left unchanged.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                List<Integer> list = searchUseCase.getSelectedLocationIds();
                if (list != null) {
                    FilterModel model = currentFilter;
                    if (model != null) {
                        model.setArrayIdLocations(j.s.i_2.b((Collection) list));
                    }
                }
            }
        });
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void loadBanners(int id, BannerType bannerType) {
        Long categoryId = null;
        FilterModel filterModel = this.currentFilter;
        CategoryModel categoryModel;
        if (filterModel != null && (categoryModel = filterModel.getCategory()) != null) {
            categoryId = categoryModel.getId();
        }
        super.loadBanner(id, bannerType, categoryId);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void deleteFavoriteSearch(long favoriteId) {
        // The deletion is tracked only on success. A failure is logged, and the view is not told.
        b_2 favoriteDisposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoritesSearchUseCase.deleteFavoriteSearch(favoriteId)).a(new d_2<Boolean>() {
            @Override
            public final void a(Boolean bool) {
                trackSearchEvent("search_deleted", "search");
                CommonUtilsKt.logDebug(SearchPresenterImpl.this, "Successful deletion of the favorites search");
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error deletion of the favorites search", th);
            }
        });
        getCompositeDisposable().b(favoriteDisposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void openAdFromIntent(Intent intent, long adId) {
        f().goToAdDetailsScreen(adId);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void toggleFavorite(final AdModel adModel) {
        m_2 adDetails;
        d_2<Throwable> onError;
        d_2<AdModel> onSuccess;
        // Ads already flagged as favourite reload details from the model itself. Other ads are
        // fetched by id, and the fetched result is what gets shown.
        if (j_2.a(adModel.getFavorite(), Boolean.valueOf(true))) {
            adDetails = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getAdDetails(adModel));
            onError = new d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    f().showAddToFavoriteSuccess(adModel);
                    SearchView viewState = f();
                    handleError(viewState, th);
                }
            };
            onSuccess = new d_2<AdModel>() {
                @Override
                public final void a(AdModel result) {
                    f().showAddToFavoriteSuccess(adModel);
                }
            };
        } else {
            adDetails = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getAdById(adModel.getId()));
            onError = new d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    f().showAddToFavoriteSuccess(adModel);
                    SearchView viewState = f();
                    handleError(viewState, th);
                }
            };
            onSuccess = new d_2<AdModel>() {
                @Override
                public final void a(AdModel result) {
                    f().showAddToFavoriteSuccess(result);
                }
            };
        }
        b_2 disposable = adDetails.a(onSuccess, onError);
        getCompositeDisposable().b(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void applyFilter(FilterModel filterModel) {
        // The caller's object is stored as the same reference. Later setQuery and
        // setArrayIdLocations calls therefore change it.
        this.currentFilter = filterModel;
        SearchView view = f();
        FilterModel filterModel2 = this.currentFilter;
        boolean hasFilter = false;
        // The button turns on only for a non-null, non-empty filter.
        if (!(filterModel2 == null || filterModel2.isFilterEmpty())) {
            hasFilter = true;
        }
        view.updateFilterButton(hasFilter);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void search(final String query, int offset, final boolean shouldAppend, final boolean loadFiltersOnline) {
        String searchQuery;
        boolean emptyQuery = true;
        // The check against lastQuery gates the whole search. Appending a page always bypasses it.
        if (!j_2.a((Object) this.lastQuery, (Object) query) || shouldAppend) {
            // A negative offset is tracked as a new search.
            if (offset < 0) {
                trackAdSearch(query);
            }
            FilterModel filterModel = this.currentFilter;
            String query2 = filterModel == null ? null : filterModel.getQuery();
            String filterQuery = query2 == null ? "" : query2;
            if (query.length() != 0) {
                emptyQuery = false;
            }
            if (!emptyQuery) {
                // A non-empty query is written into the current filter too, so saveSearch and the
                // filter screen see it.
                f().setNewQuery();
                FilterModel filterModel2 = this.currentFilter;
                if (filterModel2 != null) {
                    filterModel2.setQuery(query);
                }
                searchQuery = query;
            } else {
                searchQuery = filterQuery;
            }
            this.lastQuery = searchQuery;
            m_2 searchWithBanners = AdsInteractor2.AdsDefaults.searchAds(this.searchUseCase, offset, searchQuery, shouldAppend, this.currentFilter, null, loadFiltersOnline, 16, null).b(h.a.y.b_2.b()).a(new h_2() {
                public final m_2 apply(List it) {
                    // This reads currentFilter when the results arrive, not when search was
                    // called.
                    return resultsWithBanners(it, shouldAppend, currentFilter);
                }

                @Override
                public Object apply(Object obj) {
                    return apply((List) obj);
                }
            });
            b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(searchWithBanners).a(new d_2<b_2>() {
                @Override
                public final void a(b_2 it) {
                    // A new search shows the full-content loader, while appending shows the page
                    // loader. The matching hide follows in the next callback.
                    if (!shouldAppend) {
                        f().showLoadingContent(true);
                    } else {
                        f().showLoadingPage();
                    }
                }
            }).a(new a_2() {
                @Override
                public final void run() {
                    if (!shouldAppend) {
                        f().showLoadingContent(false);
                    } else {
                        f().hideLoadingPage();
                    }
                }
            }).a(new d_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>>() {
                @Override
                public final void a(l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> result) {
                    List<AdModel> list = result.c();
                    // Location sync and the badge update run only for a first page with a non-null
                    // filter.
                    if (!shouldAppend) {
                        FilterModel model = currentFilter;
                        if (model != null) {
                            updateSearchLocations(loadFiltersOnline, model);
                        }
                        if (!list.isEmpty()) {
                            f().showSearchResults(list, result.d());
                        } else {
                            // The raw query argument is passed here, not the derived searchQuery.
                            f().showEmptyResult(query);
                        }
                    } else {
                        f().showNextPage(list);
                    }
                    // Runs after every successful load, for both first and appended pages.
                    syncLocationsFromDb();
                }
            }, new d_2<Throwable>() {
                @Override
                public final void a(Throwable th) {
                    CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error while searching ads", th);
                    // A ConflictException shows the search error whether or not a page is being
                    // appended. Other errors get full handling on a first page and the page error
                    // when appending.
                    if (th instanceof ConflictException) {
                        f().showSearchError();
                    } else if (!shouldAppend) {
                        SearchView viewState = f();
                        BasePresenter.handleError$default(SearchPresenterImpl.this, viewState, th, true, null, 8, null);
                    } else {
                        f().showLoadPageError();
                    }
                }
            });
            getCompositeDisposable().b(disposable);
        }
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void openCategory(AdModel adModel) {
        // Only an analytics event is sent. Lookup failures are dropped by IgnoreErrorConsumer.
        b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.getCategoryById(adModel.getCategoryId())).a(new d_2<CategoryModel>() {
            @Override
            public final void a(CategoryModel categoryModel) {
                addCategoryToFavorites(categoryModel);
            }
        }, IgnoreErrorConsumer.INSTANCE);
        getCompositeDisposable().b(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void saveSearch(String name) {
        FavoriteSearchUseCase favoriteSearchUseCase = this.favoritesSearchUseCase;
        FilterModel filterModel = this.currentFilter;
        if (filterModel == null) {
            filterModel = new FilterModel();
            filterModel.setSortBy(null);
        }
        b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(favoriteSearchUseCase.saveFavoriteSearch(name, filterModel)).a(new d_2<FavoriteSearchModel>() {
            @Override
            public final void a(FavoriteSearchModel favoriteSearchModel) {
                trackSearchEvent("search_saved", "search");
                f().showSaveFavoriteSearchStatus(favoriteSearchModel.getSearchId());
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable th) {
                SearchView viewState = f();
                handleError(viewState, th);
            }
        });
        getCompositeDisposable().b(disposable);
    }

    @Override
    public void i() {
        // The base teardown runs first. Both loaders are then forced off so none stays visible.
        super.i();
        this.lastQuery = null;
        f().showProgressDialog(false);
        f().showLoadingContent(false);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void onStart() {
        // Events are compared by reference. A new event resets the screen and skips the favourites
        // refresh. Otherwise cached favourites are pushed only if there are any.
        StateUpdateEvent event = (StateUpdateEvent) EventBus.INSTANCE.getStateSubject().i();
        if (event != null && event != this.currentSelection) {
            this.currentSelection = event;
            f().resetScreenState();
        } else {
            List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
            if (!favorites.isEmpty()) {
                f().updateFavoriteAds(favorites);
            }
        }
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void onSaveSearchClick() {
        // Tracked before the check, so the click is counted even if the check fails.
        trackSearchEvent("save_search_click", "search");
        b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(this.favoriteUseCase.hasFavorites()).a(new d_2<Boolean>() {
            @Override
            public final void a(Boolean bool) {
                // A false result does nothing. Only true continues to the authorised path.
                if (bool.booleanValue()) {
                    f().onCheckUserAuthSuccess();
                }
            }
        }, new d_2<Throwable>() {
            @Override
            public final void a(Throwable th) {
                // NotFoundException is the one error that shows the auth dialog. Any other error
                // is only logged.
                if (th instanceof NotFoundException) {
                    f().onCheckUserAuthFailed();
                    BaseView.AuthDialogHelper.showAuthDialog$default(f(), false, 1, null);
                    return;
                }
                CommonUtilsKt.logErrorWithMessage(SearchPresenterImpl.this, "Error get checkUserAuthorization", th);
            }
        });
        getCompositeDisposable().b(disposable);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void showFilter() {
        f().goToFilterScreen(this.currentFilter);
    }

    @Override // com.telvovik.ipivi.ui.search.BaseSearchPresenter
    public void clearHistory() {
        AdClickLogger.logNewAdClickPlus(getAnalyticsService());
        f().goToAddAdvertisementScreen();
    }
}
