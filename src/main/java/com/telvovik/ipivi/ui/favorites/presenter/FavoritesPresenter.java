/*
 * Loads paged favorite ads, adds favorite banners to a first page, removes favorites and reports
 * every outcome to the FavoritesView. Page loads and refreshes follow the same steps: fetch the
 * page on the IO scheduler, flatMap it into attachBanners to get an (ads, banners) pair, switch a
 * loader on and off around the subscription, then branch on success or error. Every subscription
 * is added to the inherited composite disposable, which onDestroy and clearDisposables clear. A
 * first-page load calls onDestroy first, so it cancels whatever was still running.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListSource;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class FavoritesPresenter extends BaseFavoritesPresenter {

    /**
     * Source for the call that removeFavorite subscribes to; its emission is the item the view is
     * told to remove.
     */
    private final AdDetailsUseCase2 baseUseCase;
    /**
     * Paged source of favorite ads, keyed by page number.
     */
    private final AdListSource favoriteUseCase;

    public FavoritesPresenter(AdDetailsUseCase2 baseFavoriteUseCase, AdListSource favoriteUseCase,
                              StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
        super(bannerUseCase, analyticsService);
        Intrinsics.checkParameterIsNotNull(baseFavoriteUseCase, "baseFavoriteUseCase");
        Intrinsics.checkParameterIsNotNull(favoriteUseCase, "favoriteUseCase");
        Intrinsics.checkParameterIsNotNull(bannerUseCase, "bannerUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        this.baseUseCase = baseFavoriteUseCase;
        this.favoriteUseCase = favoriteUseCase;
    }

    /**
     * Combines a page of ads with banners so both reach the view in one emission.
     */
    private final Single<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> attachBanners(List<? extends AdModel> adModels, boolean isLoadMore) {
        Single bannersSingle;
        // Banners are requested only for a first page that has ads, and a load-more page or an
        // empty list gets an empty map with no request. For example, page 1 with three ads asks
        // for FAVORITE_SMALL, while page 2 with three ads does not.
        if(!isLoadMore && !adModels.isEmpty()) {
            // Goes through the repository's defaults helper with only FAVORITE_SMALL in the type
            // array.
            bannersSingle = StartBannerRepository.StartBannerRepositoryDefaults.loadStartBanners(this.getBaseBannerUseCase(), new BannerType[]{BannerType.FAVORITE_SMALL}, null, 2, null);
        } else {
            bannersSingle = Single.just((Object)MapsKt.emptyMap());
            Intrinsics.checkExpressionValueIsNotNull(bannersSingle, "Single.just(mapOf())");
        }

        // Whichever branch ran, the result maps to a Pair holding this same ad list.
        Single mapped = bannersSingle.map(new BannerPairMapper(adModels));
        Intrinsics.checkExpressionValueIsNotNull(mapped, "singleSource.map { resul\u2026 resultBanners)\n        }");
        return mapped;
    }

    @Override
    public void loadFavorites(int page, boolean isLoadMore) {
        if (!isLoadMore) {
            // A first-page load clears all current subscriptions and hides the update and page
            // loaders, so a pending refresh, earlier page or removal cannot deliver results after
            // it.
            onDestroy();
        }
        Single<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> adsSingle = favoriteUseCase.getAds(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(adModelList -> {
                    Intrinsics.checkParameterIsNotNull(adModelList, "adModelList");
                    return attachBanners(adModelList, isLoadMore);
                });
        Intrinsics.checkExpressionValueIsNotNull(adsSingle, "favoriteUseCase\n        \u2026dModelList, isLoadMore) }");

        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(adsSingle)
                .doOnSubscribe(subscribedDone -> {
                    if (!isLoadMore) {
                        getViewState().showLoadingContent(true);
                    } else {
                        getViewState().showPageLoading(true);
                    }
                })
                .doFinally(() -> {
                    if (!isLoadMore) {
                        getViewState().showLoadingContent(false);
                    } else {
                        getViewState().showPageLoading(false);
                    }
                })
                .subscribe(pair -> {
                    List favorites = pair.getFirst();
                    // Load-more results are appended with no empty check and without banners,
                    // which attachBanners left empty for that case.
                    if (!isLoadMore) {
                        if (!favorites.isEmpty()) {
                            getViewState().showFavorites(favorites, pair.getSecond());
                        } else {
                            getViewState().showEmptyState();
                        }
                    } else {
                        getViewState().showMoreFavorites(favorites);
                    }
                }, error -> {
                    // A ConflictException only turns the page loader off, in both modes. Other
                    // errors go to the shared handler with true as its flag on a first page, or
                    // just pause page loading for load-more.
                    if (error instanceof ConflictException) {
                        getViewState().turnOffPageLoading();
                    } else {
                        if (!isLoadMore) {
                            FavoritesView viewState = getViewState();
                            Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                            Intrinsics.checkExpressionValueIsNotNull(error, "error");
                            BasePresenter.handleError$default(this, viewState, error, true, null, 8, null);
                        } else {
                            getViewState().turnOffPageLoadingTemporary();
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "favoriteUseCase\n        \u2026     }\n                })");
        // Registering the disposable lets onDestroy and clearDisposables cancel this load.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void removeFavorite(AdModel favorite) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        // Success reports the item the removal call emits, while failure hands back the favorite
        // that was passed in.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(baseUseCase.getAdDetails(favorite))
                .subscribe(it -> {
                    FavoritesView view = getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    view.removeFromFavorite(it);
                }, error -> {
                    getViewState().errorRemoveFromFavorite(favorite);
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "baseFavoriteUseCase\n    \u2026orite)\n                })");
        // This goes into the same container, so a later first-page load also cancels a removal
        // still in flight.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void onDestroy() {
        // Hides the update and page loaders only; the content loader of a cancelled first-page
        // load is turned off by that load's doFinally.
        getViewState().showUpdateLoading(false);
        getViewState().showPageLoading(false);
        getCompositeDisposable().clear();
    }

    @Override
    public void loadCachedFavorites() {
        List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
        // An empty cache leaves the view as it is rather than showing an empty state.
        if (!favorites.isEmpty()) {
            getViewState().updateFavoriteAds(favorites);
        }
    }

    @Override
    public void refresh() {
        // Always reloads page 1 as a first page, so banners are attached when it has ads. Unlike
        // loadFavorites it does not call onDestroy, so loads already running carry on alongside
        // it.
        Single<Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> adsSingle = favoriteUseCase.getAds(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(it -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return attachBanners(it, false);
                });
        Intrinsics.checkExpressionValueIsNotNull(adsSingle, "favoriteUseCase.getFavor\u2026StartBanners(it, false) }");

        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(adsSingle)
                .doOnSubscribe(it -> {
                    getViewState().showUpdateLoading(true);
                })
                .doFinally(() -> {
                    getViewState().showUpdateLoading(false);
                })
                .subscribe(pair -> {
                    List newEvents = pair.component1();
                    Map banners = pair.component2();
                    if (!newEvents.isEmpty()) {
                        getViewState().showFavorites(newEvents, banners);
                    } else {
                        getViewState().showEmptyState();
                    }
                }, error -> {
                    // Conflicts only turn the page loader off; other errors reach the shared
                    // handler with false as its flag, where a first-page load passes true.
                    if (error instanceof ConflictException) {
                        getViewState().turnOffPageLoading();
                    } else {
                        FavoritesView viewState = getViewState();
                        Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                        Intrinsics.checkExpressionValueIsNotNull(error, "error");
                        BasePresenter.handleError$default(this, viewState, error, false, null, 8, null);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "favoriteUseCase.getFavor\u2026     }\n                })");
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void clearDisposables() {
        // Cancels the registered subscriptions without touching any loader, unlike onDestroy.
        getCompositeDisposable().clear();
    }
}
