/*
 * Presents a profile's ad list: it loads ads for a profile id and status tab through
 * ProfileAdsSource on the IO scheduler, pushes the results into the AdListView, and changes
 * favorite marks through AdDetailsUseCase2. setData stores the profile id, tab and includeInactive
 * flag, and removeAt, hideLoading and showLoading reuse them later; called before setData, they
 * see 0, ACTIVE and false. Every subscription goes into one CompositeDisposable, which
 * clearDisposables and cancelLoading empty. Shared singletons link it to other screens: the
 * EventBus state subject can force a reload, AdTypeFilter flags force a refresh on attach, and
 * FavoriteAdCache supplies favorite marks.
 */
package com.telvovik.ipivi.adlist;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.events.StateUpdateEvent;
import com.telvovik.ipivi.cache.favorite.AdTypeFilter;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.ProfileAdsSource;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteAdPresenter extends AdListPresenter {
    /**
     * Holds every in-flight request from this presenter; clearing it disposes them, and their
     * doFinally steps then reset the loading indicators.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final AdDetailsUseCase2 favoriteUseCase;
    private final ProfileAdsSource adListUseCase;
    /**
     * Last EventBus state seen by showLoading, compared by reference to tell whether the shared
     * state has changed since.
     */
    private StateUpdateEvent lastSelection;
    private long profileId;
    private AdStatusTab profileType;
    private boolean includeInactive;

    public FavoriteAdPresenter(AdDetailsUseCase2 favoriteUseCase, ProfileAdsSource adListUseCase) {
        this.favoriteUseCase = favoriteUseCase;
        this.adListUseCase = adListUseCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Default tab, so calls before setData still pass a non-null AdStatusTab to
        // loadProfileAds.
        this.profileType = AdStatusTab.ACTIVE;
    }

    @Override
    public void setData(Long idProfile, AdStatusTab profileType, boolean includeInactive) {
        // Fields are written before the validity check, so a rejected call still replaces them: a
        // null id becomes 0 and a null tab becomes ACTIVE.
        this.profileId = idProfile != null ? idProfile : 0L;
        this.profileType = profileType != null ? profileType : AdStatusTab.ACTIVE;
        this.includeInactive = includeInactive;

        // A non-positive id is accepted only with includeInactive; for example id 0 with
        // includeInactive true passes, while id 0 with false shows the selection error and loads
        // nothing.
        if (idProfile == null || (idProfile <= 0 && !includeInactive) || profileType == null) {
            this.getView().showErrorSelectAd();
            return;
        }

        AdListView view = this.getView();
        // Tells the view whether the ACTIVE tab is shown before any data arrives.
        view.initFragmentData(profileType == AdStatusTab.ACTIVE);

        // Full load: the spinner is turned on at subscription, and the result replaces the view's
        // list through setAdList.
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.adListUseCase.loadProfileAds(idProfile, profileType, includeInactive))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        FavoriteAdPresenter.this.getView().showLoadingContent(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    // doFinally runs on success, on error and on disposal, so the spinner is
                    // switched off even when cancelLoading clears the request.
                    @Override
                    public final void run() {
                        FavoriteAdPresenter.this.getView().showLoadingContent(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<? extends AdModel>>() {
                    @Override
                    public final void accept(List<? extends AdModel> it) {
                        AdListView view = FavoriteAdPresenter.this.getView();
                        view.setAdList(it);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        FavoriteAdPresenter favoriteAdPresenter = FavoriteAdPresenter.this;
                        AdListView viewState = favoriteAdPresenter.getView();
                        BasePresenter.handleError$default(favoriteAdPresenter, viewState, it, true, null, 8, null);
                    }
                });
        this.disposables.add(disposable);
    }

    @Override
    public void removeAt(int index) {
        // Paged load: the index goes to loadProfileAds together with the stored profile fields,
        // and the page is passed to addAdList rather than setAdList.
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.adListUseCase.loadProfileAds(index, this.profileId, this.profileType, this.includeInactive))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        FavoriteAdPresenter.this.getView().showLoadingPage();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        FavoriteAdPresenter.this.getView().hideLoadingPage();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<? extends AdModel>>() {
                    @Override
                    public final void accept(List<? extends AdModel> it) {
                        AdListView view = FavoriteAdPresenter.this.getView();
                        view.addAdList(it);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // A ConflictException turns paging off; any other error only pauses it
                        // through turnOffPageableLoadingTemporary.
                        CommonUtilsKt.logError(FavoriteAdPresenter.this, throwable);
                        if (throwable instanceof ConflictException) {
                            FavoriteAdPresenter.this.getView().turnOffPageableLoading();
                        } else {
                            FavoriteAdPresenter.this.getView().turnOffPageableLoadingTemporary();
                        }
                    }
                });
        this.disposables.add(disposable);
    }

    @Override
    protected void release() {
        super.release();
        // Resets the shared AdTypeFilter after the base release, so no pending refresh flag
        // outlives this presenter.
        AdTypeFilter.INSTANCE.reset();
    }

    @Override
    public void clearDisposables() {
        this.disposables.clear();
    }

    @Override
    public void cancelLoading() {
        // Unlike clearDisposables, this also hides the swipe-to-refresh indicator at once instead
        // of relying only on the disposed request's doFinally.
        this.disposables.clear();
        this.getView().showSwipeToRefreshLoading(false);
    }

    @Override
    public void showLoading() {
        // Reload when the shared state changed; otherwise only refresh the favorite marks.
        StateUpdateEvent event = EventBus.INSTANCE.getStateSubject().getValue();
        // A new, non-null event triggers a full reload with the stored id and tab, passing false
        // for includeInactive; otherwise only the cached favorite marks are applied.
        if (event != null && event != this.lastSelection) {
            this.lastSelection = event;
            AdListPresenter.setData$default(this, profileId, profileType, false, 4, null);
        } else {
            // Only a non-empty favorites list is sent to the view, so an empty cache changes
            // nothing on screen.
            List<AdModel> favoriteAdList = FavoriteAdCache.INSTANCE.getFavorites();
            if (!favoriteAdList.isEmpty())
                this.getView().updateFavoriteAds(favoriteAdList);
        }
    }

    @Override
    public void hideLoading() {
        // Pull-to-refresh reload with all three stored fields; on success it replaces the whole
        // list.
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.adListUseCase.loadProfileAds(this.profileId, this.profileType, this.includeInactive))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        FavoriteAdPresenter.this.getView().showSwipeToRefreshLoading(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        FavoriteAdPresenter.this.getView().showSwipeToRefreshLoading(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<? extends AdModel>>() {
                    @Override
                    public final void accept(List<? extends AdModel> it) {
                        AdListView view = FavoriteAdPresenter.this.getView();
                        view.setAdList(it);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // On failure the list is first emptied so stale ads are not left on screen,
                    // and then the error goes to the shared error handler.
                    @Override
                    public final void accept(Throwable it) {
                        ((AdListView) FavoriteAdPresenter.this.getView()).setAdList(new ArrayList<>());
                        FavoriteAdPresenter favoriteAdPresenter = FavoriteAdPresenter.this;
                        AdListView viewState = favoriteAdPresenter.getView();
                        BasePresenter.handleError$default(favoriteAdPresenter, viewState, it, true, null, 8, null);
                    }

                });
        this.disposables.add(disposable);
    }

    @Override
    public void attachView(AdListView view) {
        super.attachView(view);
        // An AdTypeFilter entry for this tab means another screen asked for a refresh; removing it
        // first makes the refresh run only once per entry.
        if (AdTypeFilter.INSTANCE.contains(this.profileType)) {
            AdTypeFilter.INSTANCE.remove(this.profileType);
            this.hideLoading();
        }
    }

    @Override
    public void addFavorite(final AdModel favoriteAdModel) {
        // Both the success and the error path call setIsFavoriteAd with the model that was passed
        // in, not with the one the use case emits.
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.favoriteUseCase.getAdDetails(favoriteAdModel))
                .subscribe(new io.reactivex.functions.Consumer<AdModel>() {
                    @Override
                    public final void accept(AdModel it) {
                        FavoriteAdPresenter.this.getView().setIsFavoriteAd(favoriteAdModel);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        FavoriteAdPresenter.this.getView().setIsFavoriteAd(favoriteAdModel);
                        FavoriteAdPresenter favoriteAdPresenter = FavoriteAdPresenter.this;
                        AdListView viewState = favoriteAdPresenter.getView();
                        favoriteAdPresenter.handleError(viewState, it);
                    }
                });
        this.disposables.add(disposable);
    }

    @Override
    public void removeFavorite(final AdModel favoriteAdModel) {
        Long idAd = favoriteAdModel.getId();
        // An ad without an id returns at once, with no request and no view update.
        if (idAd == null) return;
        final io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(this.favoriteUseCase.getAdById(idAd))
                .subscribe(new io.reactivex.functions.Consumer<AdModel>() {
                    @Override
                    public final void accept(AdModel adModel) {
                        // On success the loaded model, not the argument, is logged and sent to the
                        // view.
                        FavoriteAdPresenter.this.getView().logAddToFavoriteEvent(adModel);
                        FavoriteAdPresenter.this.getView().setIsFavoriteAd(adModel);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // On failure the passed model is marked not favorite before the view is
                        // updated, so the screen shows it unmarked.
                        favoriteAdModel.setFavorite(false);
                        FavoriteAdPresenter.this.getView().setIsFavoriteAd(favoriteAdModel);
                        FavoriteAdPresenter favoriteAdPresenter = FavoriteAdPresenter.this;
                        AdListView viewState = favoriteAdPresenter.getView();
                        favoriteAdPresenter.handleError(viewState, it);
                    }
                });
        this.disposables.add(disposable);
    }
}
