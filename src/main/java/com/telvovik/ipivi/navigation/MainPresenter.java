/*
 * Drives the navigation drawer view. One-shot requests to the user profile service run on the IO
 * scheduler, deliver on the main thread and are kept in a CompositeDisposable. Two long-lived
 * hooks, the unread counter event stream and the socket connection listener, are set up on first
 * view attach and torn down only in release. Every refresh writes its result, or a fallback on
 * error, to the view state. The click handlers only track analytics and ask the view to navigate.
 */
package com.telvovik.ipivi.navigation;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConnectionState;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.service2.ResultListener;
import com.telvovik.ipivi.usecase.UserProfileService;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util.Optional;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The drawer presenter: signed-in user or guest header, unread dialogs badge (refreshed when the
 * unread counter signals and when the messenger socket connects), coupon and invite entries, and
 * the screen each drawer item leads to.
 */
public final class MainPresenter extends BasePresenter {
    private final UserProfileService navigationUseCase;
    private final CentrifugeClient webSocketService;
    private final LoginSignal unreadCounterService;
    private final AnalyticsService analyticsService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables so that clearDisposables leaves the counter subscription
     * running; release disposes it.
     */
    private Disposable counterEvents;
    /**
     * Held in a field so the same listener instance can later be removed from the socket client.
     */
    private final ResultListener connectionListener = new ResultListener() {
        @Override
        public void onResult(ConnectionState connectionState) {
            if (connectionState == ConnectionState.CONNECTED) {
                refreshCounters();
            }
        }
    };

    public MainPresenter(UserProfileService navigationUseCase, CentrifugeClient webSocketService, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        this.navigationUseCase = navigationUseCase;
        this.webSocketService = webSocketService;
        this.unreadCounterService = unreadCounterService;
        this.analyticsService = analyticsService;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribed here rather than in the constructor, so a presenter whose view never attaches
        // never listens; each event triggers a fresh count request.
        counterEvents = unreadCounterService.getEvents().subscribe(it -> refreshCounters());
        webSocketService.addStateListener(connectionListener);
    }

    private <T> Single<T> onIO(Single<T> single) {
        // Runs the request on the IO scheduler and delivers results on the Android main thread,
        // where the view state is updated.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void refreshUser() {
        disposables.add(onIO(navigationUseCase.getCurrentUser()).subscribe(user -> {
            // Any result other than Optional.Success shows the guest header; an error hides the
            // profile block entirely.
            if (user instanceof Optional.Success) {
                getViewState().showProfileUser((UserModel) ((Optional.Success) user).getValue());
            } else {
                getViewState().showProfileGuest();
            }
        }, error -> getViewState().hideProfile()));
    }

    @Override
    public void refreshCounters() {
        disposables.add(onIO(navigationUseCase.getUnreadDialogsCount()).subscribe(model -> {
            Integer count = model.getCount();
            // A null count and a failed request both show 0, so the badge is cleared rather than
            // left stale.
            getViewState().updateUnreadDialogsCount(count != null ? count : 0);
        }, error -> getViewState().updateUnreadDialogsCount(0)));
    }

    /**
     * Drawer titles are read from resources when a row binds, so rebinding shows them in the
     * language now in use.
     */
    @Override
    public void refreshLanguages() {
        getViewState().updateNavigationMenu();
    }

    /**
     * The invite entry is listed only while the settings hold an invite URL.
     */
    @Override
    public void refreshMenuItems() {
        disposables.add(onIO(navigationUseCase.isFeatureEnabled()).subscribe(hasInviteUrl -> {
            // setSelected changes the enum constant itself, so the flag is shared by every screen
            // that lists NavItem values; an error leaves it as it was.
            NavItem.INVITE_FRIENDS.setSelected(hasInviteUrl);
            getViewState().updateNavigationMenu();
        }, error -> { }));
    }

    /**
     * Coupons are offered only where a payment gateway is set up.
     */
    @Override
    public void refreshCoupons() {
        // A failed check is treated as not supported.
        disposables.add(onIO(navigationUseCase.isEmailConfirmed()).subscribe(
                supported -> getViewState().setPaymentSupported(supported),
                error -> getViewState().setPaymentSupported(false)));
    }

    @Override
    public void clearDisposables() {
        // Cancels only the one-shot requests; the counter stream and the socket listener stay
        // active.
        disposables.clear();
    }

    @Override
    public void release() {
        // Clears pending requests, then the counter stream, then unregisters the listener;
        // counterEvents is set to null so a second release skips it.
        disposables.clear();
        if (counterEvents != null) {
            counterEvents.dispose();
            counterEvents = null;
        }
        webSocketService.removeStateListener(connectionListener);
    }

    @Override
    public void onEditProfileClicked() {
        getViewState().goToEditProfile();
    }

    @Override
    public void onSignInClicked() {
        getViewState().goToAuthorization();
    }

    @Override
    public void onSignUpClicked() {
        getViewState().goToRegistration();
    }

    @Override
    public void onInviteFriendsClicked(String appLanguage) {
        // The click is tracked before the URL is fetched, so it is logged even if the request
        // fails.
        analyticsService.trackEvent("invite_friends_click", Collections.singletonMap("app_language", appLanguage));
        disposables.add(onIO(navigationUseCase.getServerUrl()).subscribe(
                url -> getViewState().inviteFriends(url),
                error -> handleError(getViewState(), error, true, null)));
    }

    @Override
    public void onNavigationItemSelected(NavItem item) {
        // Items not listed in the switch do nothing.
        switch (item) {
            case HOME:
                getViewState().goToHome();
                break;
            case MY_ADS:
                getViewState().goToMyAds(null);
                break;
            case MESSAGES:
                getViewState().goToMessages();
                break;
            case FAVORITES:
                getViewState().goToFavorites();
                break;
            case CREATE_AD:
                getViewState().goToCreateAd();
                break;
            case INVITE_FRIENDS:
                getViewState().clickInviteFriends();
                break;
            case COUPON:
                getViewState().goToCoupons();
                break;
            case SETTINGS:
                getViewState().goToSettings();
                break;
        }
    }

    @Override
    public void onLanguageSelected(Language language) {
        // Tracks the language code before asking the view to switch.
        analyticsService.trackEvent("change_language", Collections.singletonMap("app_language", language.getCode()));
        getViewState().changeLanguage(language);
    }
}
