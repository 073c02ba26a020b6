/*
 * Runs the profile screen's logic. loadUserProfile pairs the current user with locally stored
 * e-mail confirmation state, sendEmailConfirm fetches the session token and shows the resulting
 * string, and the two edit-profile methods send analytics events tagged with the app language.
 * Both Rx chains are registered in one CompositeDisposable, which clearDisposables empties and
 * onDestroy disposes. Results and errors reach the screen only through getViewState(), with
 * failures passed to BasePresenter's handleError. The language code is looked up once per
 * presenter, on the first analytics event.
 */
package com.telvovik.ipivi.ui.user_profile;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.model.UserProfileInfo;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserProfilePresenterImpl extends UserProfilePresenter {

    /**
     * Filled once by the static block with the property reference for appLanguage, at index 0.
     */
    static final KProperty[] delegatedProperties;

    private final ProfileInteractor useCase;
    private final AuthRepository sessionKeeper;
    /**
     * Holds every subscription made by sendEmailConfirm and loadUserProfile; once disposed, RxJava
     * disposes any later addition straight away instead of keeping it.
     */
    private final CompositeDisposable disposables;
    private final AnalyticsService analyticsService;
    /**
     * Kotlin's default lazy is synchronized, so AppLanguageInitializer runs at most once per
     * presenter even if two threads read it together.
     */
    private final Lazy appLanguage$delegate;

    public UserProfilePresenterImpl(ProfileInteractor useCase, AuthRepository sessionKeeperService, AnalyticsService analyticsService) {
        this.useCase = useCase;
        this.sessionKeeper = sessionKeeperService;
        this.analyticsService = analyticsService;
        this.disposables = new CompositeDisposable();
        this.appLanguage$delegate = LazyKt.lazy(AppLanguageInitializer.INSTANCE);
    }

    /**
     * Returns the cached code after the first call, so a language change made later is not seen by
     * this presenter instance.
     */
    private final String getAppLanguage() {
        Lazy delegate = this.appLanguage$delegate;
        KProperty property = delegatedProperties[0];
        return (String) delegate.getValue();
    }

    private final void trackEditProfileClick() {
        // The payload is a one-entry map from app_language to the language code, the same shape
        // trackEditProfileConfirm sends.
        this.analyticsService.sendEventWithUserId("edit_profile_click", MapsKt.mapOf(TuplesKt.to("app_language", this.getAppLanguage())));
    }

    @Override
    public void onDestroy() {
        // Disposing instead of clearing makes the composite reject later subscriptions, so the
        // presenter should not start new work after this.
        this.disposables.dispose();
    }

    @Override
    public void onEditProfileClick() {
        this.trackEditProfileClick();
        // The event is sent before the view command, so it is recorded even when no view is
        // attached and the navigation is only queued.
        this.getViewState().goToEditProfile();
    }

    @Override
    public void sendEmailConfirm() {
        // showLoading(true) fires on subscription and doFinally turns it off after success, error
        // or disposal, so a cancelled request also hides the indicator.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getSessionToken()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                UserProfilePresenterImpl.this.getViewState().showLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                UserProfilePresenterImpl.this.getViewState().showLoading(false);
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                UserProfileView view = UserProfilePresenterImpl.this.getViewState();
                // The emitted string goes to the view unchanged.
                view.displayEmailResendMessage(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                UserProfilePresenterImpl presenter = UserProfilePresenterImpl.this;
                UserProfileView view = presenter.getViewState();
                // Mask 8 leaves the message argument at its default value
                BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
            }
        });
        // Registered so that clearDisposables or onDestroy cancels a request still in flight.
        this.disposables.add(disposable);
    }

    @Override
    public void loadUserProfile() {
        // flatMapMaybe yielding a Maybe means getCurrentUser is a Single, so at most one user is
        // emitted.
        Maybe<UserProfileInfo> maybe = this.useCase.getCurrentUser().flatMapMaybe(new Function<UserModel, Maybe<UserProfileInfo>>() {
            @Override
            public final Maybe<UserProfileInfo> apply(UserModel it) {
                // Called before the two reads below so that both see the state left after the
                // expiry clean-up.
                UserProfilePresenterImpl.this.sessionKeeper.clearExpiredEmailConfirmation();
                // A stored sent date of 0 means no confirmation e-mail is pending, and any other
                // value means one was sent.
                boolean isConfirmationEmailSent = UserProfilePresenterImpl.this.sessionKeeper.getConfirmationEmailSentDate() != 0L;
                // Maybe.just always emits, so the success consumer runs exactly once per
                // successful user load.
                return Maybe.just(new UserProfileInfo(it, isConfirmationEmailSent, UserProfilePresenterImpl.this.sessionKeeper.getConfirmationEmailServerMessage()));
            }
        });
        // Unlike sendEmailConfirm, this chain does not toggle the loading indicator.
        Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(maybe).subscribe(new Consumer<UserProfileInfo>() {
            @Override
            public final void accept(UserProfileInfo it) {
                UserProfileView view = UserProfilePresenterImpl.this.getViewState();
                view.showContent(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                UserProfilePresenterImpl presenter = UserProfilePresenterImpl.this;
                UserProfileView view = presenter.getViewState();
                // Mask 8 leaves the message argument at its default value
                BasePresenter.handleError$default(presenter, view, it, true, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void trackEditProfileConfirm() {
        // Same payload as trackEditProfileClick under a different event name; whichever of the two
        // runs first triggers the language lookup.
        this.analyticsService.sendEventWithUserId("edit_profile_confirm", MapsKt.mapOf(TuplesKt.to("app_language", this.getAppLanguage())));
    }

    // Property metadata for the lazily initialised app language
    static {
        KProperty[] properties = new KProperty[1];
        // The name and getter signature given here must match getAppLanguage above for the
        // reference to describe it.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfilePresenterImpl.class), "appLanguage", "getAppLanguage()Ljava/lang/String;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    @Override
    public void clearDisposables() {
        // Clears instead of disposing: running requests are cancelled, but the composite still
        // accepts new subscriptions afterwards.
        disposables.clear();
    }
}
