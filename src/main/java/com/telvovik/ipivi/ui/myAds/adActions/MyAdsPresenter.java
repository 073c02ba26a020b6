/*
 * Presenter for the my-ads list: loads pages of paid or favorite ads through the inherited
 * handleMyAds, builds an action menu for one ad, and runs state changes and deletions. Two fields
 * track the ad in play. menuAd is set when a menu opens and is read by the menu actions.
 * selectedAd is the ad a pending dialog will act on; onRepublish, onCreateAd and updateAdState
 * with fromMenu copy menuAd into it. updateAdState and onDelete show a progress dialog around
 * their request and finish through UpdateStateConsumer or DeleteAdConsumer, which drop the ad from
 * the view and reset selectedAd.
 */
package com.telvovik.ipivi.ui.myAds.adActions;

import android.view.View;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.mapper.AdMappers;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.myAds.list.AbstractMyAdsPresenter;
import com.telvovik.ipivi.ui.myAds.list.MyAdsBaseView;
import com.telvovik.ipivi.ui.myAds.list.MyAdsView;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.usecase.MyAdsUseCase;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MyAdsPresenter extends AbstractMyAdsPresenter {
    private final PaymentUseCase paymentUseCase;
    private final MyAdsUseCase myAdsUseCase;

    /**
     * The ad a confirmation acts on; set back to null by the success consumers.
     */
    private AdModel selectedAd;
    /**
     * The ad whose menu was last opened; onDetach nulls it, so the guarded menu actions then do
     * nothing.
     */
    private AdModel menuAd;

    public MyAdsPresenter(MyAdsUseCase myAdsUseCase, PaymentUseCase paymentUseCase) {
        this.myAdsUseCase = myAdsUseCase;
        this.paymentUseCase = paymentUseCase;
    }

    public void setSelectedAd(AdModel selectedAd) {
        this.selectedAd = selectedAd;
    }

    @Override
    public void updateAdState(final UserStatus newStateAd, boolean fromMenu) {
        if (fromMenu) {
            // A menu-triggered change targets the ad whose menu was opened, replacing any earlier
            // selection.
            selectedAd = menuAd;
        }

        // Disposes every held subscription, including a page load or menu lookup still running,
        // before the update starts.
        clear();

        // Captured once so the success callback removes the ad chosen now, even if selectedAd
        // changes while the request runs.
        final AdModel ad = selectedAd;
        Long id = ad == null ? null : ad.getId();
        // With no ad or no id nothing is sent, though clear() has already cancelled the other
        // work.
        if (id != null) {
            io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIO(myAdsUseCase.updateState(id, newStateAd))
                    .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public final void accept(io.reactivex.disposables.Disposable it) {
                            getViewState().showProgressDialog(true);
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            getViewState().showProgressDialog(false);
                        }
                    })
                    .subscribe(new UpdateStateConsumer(ad, this, newStateAd), new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            // On failure the error is logged and shown, and selectedAd keeps its
                            // value.
                            CommonUtilsKt.logError(MyAdsPresenter.this, throwable);
                            CommonUtilsKt.logErrorWithMessage(MyAdsPresenter.this, "Error while updating ad state", throwable);
                            BasePresenter.showError$default(MyAdsPresenter.this, getViewState(), throwable, false, null, 8, null);
                        }
                    });
            getDisposables().add(subscription);
        }
    }

    @Override
    public void loadAdsPage(boolean paid, int page, boolean loadMore, boolean silent) {
        MyAdsUseCase useCase = myAdsUseCase;
        // paid true loads getAds(page), false loads getFavoriteAds(page); the returned Disposable
        // is not needed because handleMyAds already stores it.
        handleMyAds(paid ? useCase.getAds(page) : useCase.getFavoriteAds(page), loadMore, silent);
    }

    @Override
    public void showAdMenu(final AdModel adModel, final View viewForMenu) {
        // Stored before the async check, so the menu actions see this ad even if the payment
        // lookup fails.
        menuAd = adModel;
        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIO(paymentUseCase.isGooglePayReady())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        MyAdsView baseView = getViewState();
                        View anchorView = viewForMenu;
                        AdModel adFromMenu = adModel;
                        // The actions offered depend on the ad and on the Boolean from
                        // isGooglePayReady.
                        baseView.showActionForAd(anchorView, AdMappers.buildActionList(adFromMenu, it));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // A failed lookup is only logged; no menu is shown.
                        CommonUtilsKt.logErrorWithMessage(MyAdsPresenter.this, "Error get payment gateway info: ", throwable);
                    }
                });
        getDisposables().add(subscription);
    }

    @Override
    public void onAdsError(boolean loadMore, Throwable error) {
        // A ConflictException stops paging instead of showing an error: temporarily when
        // appending, fully for a first page.
        if (error instanceof ConflictException) {
            if (loadMore) {
                getViewState().turnOffPageLoadingTemporary();
                return;
            } else {
                getViewState().turnOffPageLoading();
                return;
            }
        }
        // Any other error goes through showError$default with the flag true.
        BasePresenter.showError$default(this, getViewState(), error, true, null, 8, null);
    }

    @Override
    public void onAdsLoaded(boolean more, List<? extends AdModel> result) {
        MyAdsView mvpView = getViewState();
        if (more) {
            mvpView.showMoreMyAds(result);
        } else {
            mvpView.showMyAds(result);
        }
    }

    @Override
    public void showProgress(boolean loadMore, boolean show, boolean silent) {
        MyAdsView mvpView = getViewState();
        // loadMore toggles the page indicator even when silent. For example, loadMore false with
        // silent true touches no indicator at all.
        if (loadMore) {
            mvpView.showPageLoading(show);
        } else if (!silent) {
            mvpView.showLoading(show);
        }
    }

    @Override
    public void refresh() {
        // The reload is requested from the view through loadMyAds$default rather than started
        // here.
        MyAdsBaseView.DefaultImpls.loadMyAds$default(getViewState(), 0, false, true, 3, null);
    }

    @Override
    public void onEdit() {
        if (menuAd != null) {
            getViewState().goToActiveServiceActivity(menuAd);
        }
    }

    @Override
    public void onRepublish() {
        // Needs an id; copies menuAd into selectedAd so the delete dialog's later confirmation
        // acts on it.
        Long id = menuAd == null ? null : menuAd.getId();
        if (id != null) {
            selectedAd = menuAd;
            getViewState().showDeleteAdDialog(id);
        }
    }

    @Override
    public void onShowDetails() {
        if (menuAd != null) {
            Number id = menuAd.getId();
            if (id != null) {
                getViewState().goToEditActivity(id.longValue());
            }
        }
    }

    @Override
    public void onCreateAd() {
        // No null check: a null menuAd leaves selectedAd null, so a later onDelete or non-menu
        // updateAdState does nothing.
        selectedAd = menuAd;
        getViewState().showUnpublishDialog();
    }

    @Override
    public void onTogglePaid() {
        if (menuAd != null) {
            Number id = menuAd.getId();
            if (id != null) {
                getViewState().goToSellFasterButton(id.longValue(), menuAd != null ? menuAd.isPaid() : false);
            }
        }
    }

    @Override
    public void onDelete() {
        final AdModel basket = selectedAd;
        // A null ad or id becomes 0. For example, id 42 sends deleteAd(42), while 0 or a negative
        // id sends nothing.
        long adId = basket == null ? 0 : basket.getId() == null ? 0 : basket.getId();
        if (adId > 0) {
            io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIO(myAdsUseCase.deleteAd(adId))
                    .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public final void accept(io.reactivex.disposables.Disposable it) {
                            getViewState().showProgressDialog(true);
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            getViewState().showProgressDialog(false);
                        }
                    })
                    .subscribe(new DeleteAdConsumer(basket, this), new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            // On failure the error is shown and selectedAd stays set.
                            BasePresenter.showError$default(MyAdsPresenter.this, getViewState(), error, false, null, 8, null);
                        }
                    });
            getDisposables().add(subscription);
        }
    }

    @Override
    public void onDetach() {
        // Only menuAd is reset; selectedAd survives detaching.
        menuAd = null;
    }
}
