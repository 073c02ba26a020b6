/*
 * Drives the share-app dialogs by pairing each user action with one ShareAppUseCase call and a
 * fixed analytics event name. loadPromoData subscribes to the use case's need-to-show check and
 * hands each emitted promo model to the view state, while failures are only logged. Subscriptions
 * collect in one composite that clearDisposables empties.
 */
package com.telvovik.ipivi.shareapp;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import com.telvovik.ipivi.usecase.ShareAppUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareAppPresenter extends ShareAppBasePresenter {

    private final ShareAppUseCase shareAppUseCase;
    private final AnalyticsService analyticsService;
    /**
     * Keeps the promo subscription so clearDisposables can end it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ShareAppPresenter(ShareAppUseCase shareAppUseCase, AnalyticsService analyticsService) {
        super();
        this.shareAppUseCase = shareAppUseCase;
        this.analyticsService = analyticsService;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void sendAnalyticsEvent(String analyticsEvent, boolean includeTriggerType) {
        // Stays empty unless the trigger type is requested, and the event is still sent with the
        // empty map in that case; for example the step-one dialog passes true, giving one
        // trigger_type entry.
        Map map = new LinkedHashMap<>();
        if (includeTriggerType) {
            map.put("trigger_type", shareAppUseCase.getTriggerType());
        }
        analyticsService.sendEventWithUserId(analyticsEvent, map);
    }

    @Override
    public void loadPromoData() {
        // The result reaches the view only through the success consumer; on error nothing is sent
        // to the view.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.applySchedulers(shareAppUseCase.needShowShareAppDialog()).subscribe(
                new io.reactivex.functions.Consumer<RemoteConfigPromoModel>() {
                    @Override
                    public final void accept(RemoteConfigPromoModel model) {
                        // The view state is read when the model is emitted, not when the
                        // subscription starts.
                        ShareAppView view = ShareAppPresenter.this.getViewState();
                        view.showPromoData(model);
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        CommonUtilsKt.logErrorWithMessage(ShareAppPresenter.this, "Error check need show share app dialog: ", error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onNeverAgainClicked() {
        shareAppUseCase.cancelShareApp();
        ShareAppBasePresenter.sendAnalyticsEvent$default(this, "share_app_no", false, 2, null);
    }

    @Override
    public void onOkClicked() {
        shareAppUseCase.sentShareApp();
        ShareAppBasePresenter.sendAnalyticsEvent$default(this, "share_app_ok", false, 2, null);
    }

    @Override
    public void onShareClicked() {
        // Sharing resets the time to the next dialog and leaves the second step pending.
        shareAppUseCase.resetTimeToNextDialog();
        shareAppUseCase.setShareAppDialogPending(true);
        ShareAppBasePresenter.sendAnalyticsEvent$default(this, "share_app_yes", false, 2, null);
    }

    @Override
    public void onSkipClicked() {
        // Skip calls notYetAction while never-again calls cancelShareApp, so the two dismissals
        // are recorded differently in the use case.
        shareAppUseCase.notYetAction();
        ShareAppBasePresenter.sendAnalyticsEvent$default(this, "share_app_skip", false, 2, null);
    }

    @Override
    public void onDialogCanceled() {
        shareAppUseCase.shareActionClick();
        ShareAppBasePresenter.sendAnalyticsEvent$default(this, "share_app_tap", false, 2, null);
    }

    @Override
    public void clearDisposables() {
        // clear rather than dispose leaves the composite usable, so a later loadPromoData can
        // still add its subscription.
        disposables.clear();
    }
}
