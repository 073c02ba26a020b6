/*
 * Implements AppPreferences by forwarding most calls to RateAppStore, one store method per
 * preference method. AuthRepository supplies the current user, and ShareAppService handles
 * clearSession. Two methods combine sources: getNotificationData pairs a completed comment form's
 * text with the user id, and getUserToken waits for the store's timer reset and then returns the
 * user's name. No state is kept beyond the three injected services.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.rate.RateCommentPresenter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import kotlin.Pair;

public final class AppInteractorImpl implements AppPreferences {

    private final RateAppStore rateAppService;

    private final AuthRepository sessionKeeperService;

    private final ShareAppService shareAppService;

    public AppInteractorImpl(RateAppStore rateAppService,
                             AuthRepository sessionKeeperService,
                             ShareAppService shareAppService) {
        this.rateAppService = rateAppService;
        this.sessionKeeperService = sessionKeeperService;
        this.shareAppService = shareAppService;
    }

    @Override
    public Single<Boolean> markAdShown(long adId) {
        return rateAppService.scheduleRateApp(adId);
    }

    @Override
    public Single<Pair<String, Long>> getNotificationData(final RateCommentPresenter sendCommentForm) {
        // Work is deferred to subscription, so the form is checked and read each time the Single
        // is subscribed, not when this method is called.
        Single<Pair<String, Long>> single = Single.create(new SingleOnSubscribe<Pair<String, Long>>() {

            @Override
            public final void subscribe(SingleEmitter<Pair<String, Long>> it) {
                // An incomplete form fails the Single with a FormException wrapping that form, and
                // no user lookup happens.
                if (!sendCommentForm.isCompleted()) {
                    it.onError(new FormException(sendCommentForm));
                    return;
                }
                String comment = (String) sendCommentForm.getState().getValueHolder().getValue();
                UserModel user = sessionKeeperService.getUser();
                // Missing values are replaced: a null comment becomes "" and a missing user gives
                // id 0, so the pair never holds null.
                it.onSuccess(new Pair<>(comment == null ? "" : comment, user != null ? user.getId() : 0L));
            }
        });
        return single;
    }

    @Override
    public void setAdsEnabled(boolean enabled) {
        rateAppService.setRateAppShown(enabled);
    }

    @Override
    public boolean isAdsEnabled() {
        return rateAppService.isRateAppShown();
    }

    @Override
    public Single<Boolean> isPremium() {
        return rateAppService.shouldShowRateApp();
    }

    @Override
    public Single<Boolean> isAdShown(long adId) {
        return rateAppService.postponeRateApp(adId);
    }

    @Override
    public Single<Boolean> setPremium(boolean value) {
        return rateAppService.setRateAppDismissed(value);
    }

    @Override
    public Single<String> getUserToken() {
        // The Boolean from resetRateAppTimer is ignored; only its success triggers the name
        // lookup, and an error from it reaches the caller unchanged.
        Single<String> single = rateAppService.resetRateAppTimer().map(new Function<Boolean, String>() {

            @Override
            public final String apply(Boolean it) {
                String name = null;
                UserModel user = sessionKeeperService.getUser();
                if (user != null) {
                    name = user.getName();
                }
                // No user and a null name both yield an empty string.
                if (name == null) {
                    return "";
                }
                else {
                    return name;
                }
            }
        });
        return single;
    }

    @Override
    public Single<Boolean> setNotifications(boolean enabled) {
        return rateAppService.setRateAppAccepted(enabled);
    }

    @Override
    public void clearSession() {
        shareAppService.shareApp();
    }

    @Override
    public Single<Boolean> isOnboardingDone() {
        return rateAppService.resetRateAppCount();
    }

    @Override
    public Single<Boolean> hasRatedApp() {
        return rateAppService.clearRateApp();
    }
}
