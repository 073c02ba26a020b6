/*
 * Loads saved searches page by page through FavoriteSearchUseCase on the IO scheduler, reporting
 * each stage to the view state: a spinner on subscribe, the spinner off on finish, then a list, an
 * appended page, the empty state or an error. Page loads, refreshes and deletions all put their
 * subscriptions into one CompositeDisposable. As a result, cancelLoading disposes all of them
 * together, whether it is reached from the fragment, from clearDisposables or from a first-page
 * load. Successful deletions are also sent to analytics.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FavoritesSearchPresenterImpl extends FavoritesSearchPresenter {
    private final FavoriteSearchUseCase favoritesSearchUseCase;
    private final AnalyticsService analyticsService;
    private final CompositeDisposable disposables;

    public FavoritesSearchPresenterImpl(FavoriteSearchUseCase favoriteSearchUseCase, AnalyticsService analyticsService2) {
        this.favoritesSearchUseCase = favoriteSearchUseCase;
        this.analyticsService = analyticsService2;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Sent with the user id and screen "favorites", only after the use case reports a deletion.
     */
    private final void trackSearchDeleted() {
        this.analyticsService.sendEventWithUserId("search_deleted", MapsKt.mapOf(TuplesKt.to("screen", "favorites")));
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter
    public void getFavoritesSearch(int page, boolean loadMore) {
        if (!loadMore) {
            // Disposes everything in flight, including later-page loads and pending deletions, so
            // an old page cannot arrive after the new first page.
            cancelLoading();
        }
        // The spinner is chosen by loadMore: the full progress block for a first page, the bottom
        // one for later pages. doFinally mirrors that choice and also runs when the subscription
        // is disposed.
        Disposable subscribe = SchedulerExtensionsKt.performOnIOObservable(this.favoritesSearchUseCase.getFavoritesSearch(page)).doOnSubscribe(disposable -> {
            if (!loadMore) {
                getViewState().showLoading(true);
            } else {
                getViewState().showPageLoading(true);
            }
        }).doFinally(() -> {
            if (!loadMore) {
                getViewState().showLoading(false);
            } else {
                getViewState().showPageLoading(false);
            }
        }).subscribe(result -> {
            if (!loadMore) {
                // An empty first page shows the empty state, while later pages are appended even
                // when empty.
                if (!result.isEmpty()) {
                    getViewState().showFavoritesSearch(result);
                } else {
                    getViewState().showEmptyState();
                }
            } else {
                getViewState().showMoreFavoritesSearch(result);
            }
        }, error -> {
            // A conflict ends paging with PAGES_END whatever page failed; other first-page errors
            // go to handleError, and other later-page errors pause paging with ERROR_GET_INFO.
            if (error instanceof ConflictException) {
                getViewState().turnOffPageLoading();
            } else if (!loadMore) {
                BasePresenter.handleError$default(this, getViewState(), error, true, null, 8, null);
            } else {
                getViewState().turnOffPageLoadingTemporary();
            }
        });
        this.disposables.add(subscribe);
    }

    public void cancelLoading() {
        // Spinners are hidden first; clear then disposes every tracked request but leaves the
        // composite usable for later adds.
        getViewState().showUpdateLoading(false);
        getViewState().showPageLoading(false);
        this.disposables.clear();
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter
    public void onRefresh() {
        // Unlike a first-page load, a refresh cancels nothing else, asks for the use case's
        // default page and uses only the swipe spinner.
        Disposable subscribe = SchedulerExtensionsKt.performOnIOObservable(FavoriteSearchUseCase.DefaultImpls.getFavoritesSearch(this.favoritesSearchUseCase, 0, 1, null)).doOnSubscribe(disposable -> {
            getViewState().showUpdateLoading(true);
        }).doFinally(() -> {
            getViewState().showUpdateLoading(false);
        }).subscribe(result -> {
            if (!result.isEmpty()) {
                getViewState().showFavoritesSearch(result);
            } else {
                getViewState().showEmptyState();
            }
        }, error -> {
            if (error instanceof ConflictException) {
                getViewState().turnOffPageLoading();
            } else {
                // Passes false where the first-page load passes true.
                BasePresenter.handleError$default(this, getViewState(), error, false, null, 8, null);
            }
        });
        this.disposables.add(subscribe);
    }

    @Override // com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter
    public void toggleSearch(FavoriteSearchModel favoriteSearchModel) {
        // Deletes by search id; a false result and an error both go to
        // errorRemoveFromFavoriteSearch, so either way the fragment redraws the item.
        Disposable subscribe = SchedulerExtensionsKt.performOnIOObservable(this.favoritesSearchUseCase.deleteFavoriteSearch(favoriteSearchModel.getSearchId())).subscribe(deleted -> {
            if (deleted) {
                trackSearchDeleted();
                getViewState().deleteFromFavoritesSearch(favoriteSearchModel);
            } else {
                getViewState().errorRemoveFromFavoriteSearch(favoriteSearchModel);
            }
        }, error -> {
            getViewState().errorRemoveFromFavoriteSearch(favoriteSearchModel);
        });
        this.disposables.add(subscribe);
    }

    @Override
    public void clearDisposables() {
        // Delegates to cancelLoading, so the spinners are reset as well as the requests disposed.
        cancelLoading();
    }
}
