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

import h.a.m_2;

import j.l_2;
import j.s.y;
import j.w.d.j_2;

import java.util.List;
import java.util.Map;

public final class FavoritesPresenter extends BaseFavoritesPresenter {

    private final AdDetailsUseCase2 baseUseCase;
    private final AdListSource favoriteUseCase;

    public FavoritesPresenter(AdDetailsUseCase2 baseFavoriteUseCase, AdListSource favoriteUseCase,
                              StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
        super(bannerUseCase, analyticsService);
        j_2.b(baseFavoriteUseCase, "baseFavoriteUseCase");
        j_2.b(favoriteUseCase, "favoriteUseCase");
        j_2.b(bannerUseCase, "bannerUseCase");
        j_2.b(analyticsService, "analyticsService");
        this.baseUseCase = baseFavoriteUseCase;
        this.favoriteUseCase = favoriteUseCase;
    }

    private final m_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> attachBanners(List<? extends AdModel> adModels, boolean isLoadMore) {
        m_2 bannersSingle;
        // Banners are fetched only for a first page with at least one favorite; load-more pages
        // and empty lists get none.
        if(!isLoadMore && !adModels.isEmpty()) {
            bannersSingle = StartBannerRepository.StartBannerRepositoryDefaults.loadStartBanners(this.getBaseBannerUseCase(), new BannerType[]{BannerType.FAVORITE_SMALL}, null, 2, null);
        } else {
            // An empty map gives this branch the same result shape as the banner branch, so the
            // mapping below runs either way.
            bannersSingle = m_2.a((Object)y.a());
            j_2.a(bannersSingle, "Single.just(mapOf())");
        }

        m_2 mapped = bannersSingle.d(new BannerPairMapper(adModels));
        j_2.a(mapped, "singleSource.map { resul\u2026 resultBanners)\n        }");
        return mapped;
    }

    @Override
    public void loadFavorites(int page, boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load runs onDestroy first, which hides the update and page spinners and
            // touches subscriptions already in the composite disposable, pending removals
            // included. Load-more skips this.
            onDestroy();
        }
        m_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> adsSingle = favoriteUseCase.getAds(page)
                .b(h.a.y.b_2.b())
                .a(adModelList -> {
                    j_2.b(adModelList, "adModelList");
                    return attachBanners(adModelList, isLoadMore);
                });
        j_2.a(adsSingle, "favoriteUseCase\n        \u2026dModelList, isLoadMore) }");

        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(adsSingle)
                .a(subscribedDone -> {
                    if (!isLoadMore) {
                        f().showLoadingContent(true);
                    } else {
                        f().showPageLoading(true);
                    }
                })
                .a(() -> {
                    if (!isLoadMore) {
                        f().showLoadingContent(false);
                    } else {
                        f().showPageLoading(false);
                    }
                })
                .a(pair -> {
                    List favorites = pair.c();
                    if (!isLoadMore) {
                        // An empty first page shows the empty state, but an empty load-more page
                        // is still passed on as an empty append.
                        if (!favorites.isEmpty()) {
                            f().showFavorites(favorites, pair.d());
                        } else {
                            f().showEmptyState();
                        }
                    } else {
                        f().showMoreFavorites(favorites);
                    }
                }, error -> {
                    // A conflict only stops page loading, in either mode, and bypasses the generic
                    // error handling.
                    if (error instanceof ConflictException) {
                        f().turnOffPageLoading();
                    } else {
                        // Only fresh-load failures reach handleError, here with true; a failed
                        // load-more pauses page loading temporarily instead.
                        if (!isLoadMore) {
                            FavoritesView viewState = f();
                            j_2.a(viewState, "viewState");
                            j_2.a(error, "error");
                            BasePresenter.handleError(this, viewState, error, true, null, 8, null);
                        } else {
                            f().turnOffPageLoadingTemporary();
                        }
                    }
                });
        j_2.a(disposable, "favoriteUseCase\n        \u2026     }\n                })");
        getCompositeDisposable().b(disposable);
    }

    @Override
    public void removeFavorite(AdModel favorite) {
        j_2.b(favorite, "favorite");
        // Success reports the item the details call emits, while failure hands back the favorite
        // that was passed in.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(baseUseCase.getAdDetails(favorite))
                .a(it -> {
                    FavoritesView view = f();
                    j_2.a(it, "it");
                    view.removeFromFavorite(it);
                }, error -> {
                    f().errorRemoveFromFavorite(favorite);
                });
        j_2.a(disposable, "baseFavoriteUseCase\n    \u2026orite)\n                })");
        getCompositeDisposable().b(disposable);
    }

    @Override
    public void onDestroy() {
        // loadFavorites calls this before every fresh load, so it must keep working while the
        // presenter is still attached.
        f().showUpdateLoading(false);
        f().showPageLoading(false);
        getCompositeDisposable().b();
    }

    @Override
    public void loadCachedFavorites() {
        List<AdModel> favorites = FavoriteAdCache.INSTANCE.getFavorites();
        // An empty cache leaves the current view untouched instead of showing the empty state.
        if (!favorites.isEmpty()) {
            f().updateFavorites(favorites);
        }
    }

    @Override
    public void refresh() {
        // Refresh always reloads page 1 with banners and, unlike a fresh loadFavorites, does not
        // run onDestroy first.
        m_2<l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>>> adsSingle = favoriteUseCase.getAds(1)
                .b(h.a.y.b_2.b())
                .a(it -> {
                    j_2.b(it, "it");
                    return attachBanners(it, false);
                });
        j_2.a(adsSingle, "favoriteUseCase.getFavor\u2026StartBanners(it, false) }");

        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOMaybe(adsSingle)
                .a(it -> {
                    f().showUpdateLoading(true);
                })
                .a(() -> {
                    f().showUpdateLoading(false);
                })
                .a(pair -> {
                    List newEvents = pair.a();
                    Map banners = pair.b();
                    if (!newEvents.isEmpty()) {
                        f().showFavorites(newEvents, banners);
                    } else {
                        f().showEmptyState();
                    }
                }, error -> {
                    // Conflicts are handled as in loadFavorites; other errors go to handleError
                    // with false rather than true.
                    if (error instanceof ConflictException) {
                        f().turnOffPageLoading();
                    } else {
                        FavoritesView viewState = f();
                        j_2.a(viewState, "viewState");
                        j_2.a(error, "error");
                        BasePresenter.handleError(this, viewState, error, false, null, 8, null);
                    }
                });
        j_2.a(disposable, "favoriteUseCase.getFavor\u2026     }\n                })");
        getCompositeDisposable().b(disposable);
    }
}
