/*
 * Presenter for the registration screen that turns view events into use-case requests and
 * analytics events, and reports results through the view state. handleIntent records a
 * registration-begin event with where the screen was opened from, the session count and the app
 * language. submitForm and onTermsClicked each start one use-case request, wrapped by
 * performOnIOSingle, with progress shown while it runs. Both share one CompositeDisposable and
 * each first calls cancelPending, so starting either drops whichever request is still running.
 * Successful registration logs a completion event before telling the view, and errors are split
 * into form-validation errors and general ones.
 */
package com.telvovik.ipivi.ui.register;

import android.content.Intent;
import android.os.Bundle;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.AuthUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Map;

public final class RegisterPresenterImpl extends RegisterPresenter {
    /**
     * Metadata for appLanguage, read by getAppLanguage at index 0.
     */
    static final KProperty[] PROPERTIES;
    private final AuthUseCase useCase;
    private final AnalyticsService analyticsService;
    /**
     * Holds the running request; cleared rather than disposed, so it still accepts new requests
     * afterwards.
     */
    private final CompositeDisposable disposables;
    /**
     * Language code fetched on the first getAppLanguage call and reused for this presenter's
     * lifetime.
     */
    private final Lazy appLanguage$delegate;

    // Metadata of the lazily initialised app language
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl appLanguageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterPresenterImpl.class), "appLanguage", "getAppLanguage()Ljava/lang/String;");
        Reflection.property1(appLanguageProperty);
        properties[0] = appLanguageProperty;
        PROPERTIES = properties;
    }

    public class OnRegisterSubscribe implements Consumer<Disposable> {
        OnRegisterSubscribe() {
        }

        @Override
        public final void accept(Disposable disposable) {
            // Runs when the register request is subscribed, before any result arrives.
            getViewState().showProgressDialog(true);
        }
    }

    public class OnRegisterFinally implements Action {
        OnRegisterFinally() {
        }

        @Override
        public final void run() {
            // doFinally also runs when the request is disposed, so progress is hidden after
            // success, error and cancel alike.
            getViewState().showProgressDialog(false);
        }
    }

    public class OnRegisterSuccess implements Consumer<Boolean> {
        OnRegisterSuccess() {
        }

        @Override
        public final void accept(Boolean bool) {
            // The completion event is sent before the view is told registration succeeded.
            notifyRegistrationComplete(RegisterPresenterImpl.this);
            getViewState().onRegisterSuccess();
        }
    }

    public class OnRegisterError implements Consumer<Throwable> {
        OnRegisterError() {
        }

        @Override
        public final void accept(Throwable th) {
            CommonUtilsKt.logErrorWithMessage(RegisterPresenterImpl.this, "Error in registration", th);
            // Only a FormException carrying a RegisterForm counts as a validation failure; for
            // example a FormException for another form, or a network error, takes the generic
            // error path and returns early.
            if (!(th instanceof FormException) || !(((FormException) th).getForm() instanceof RegisterForm)) {
                RegisterPresenterImpl registerPresenterImpl = RegisterPresenterImpl.this;
                RegisterView view = registerPresenterImpl.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
                BasePresenter.showError$default(registerPresenterImpl, view, th, false, null, 8, null);
                return;
            }
            RegisterPresenterImpl.this.getViewState().showErrorValidation();
        }
    }

    public class OnTermsSubscribe implements Consumer<Disposable> {
        OnTermsSubscribe() {
        }

        @Override
        public final void accept(Disposable disposable) {
            getViewState().showProgressDialog(true);
        }
    }

    public class OnTermsFinally implements Action {
        OnTermsFinally() {
        }

        @Override
        public final void run() {
            getViewState().showProgressDialog(false);
        }
    }

    public class OnTermsLoaded implements Consumer<PageModel> {
        OnTermsLoaded() {
        }

        @Override
        public final void accept(PageModel pageModel) {
            RegisterView view = getViewState();
            // Fails fast if the loaded page is null, before navigation starts.
            Intrinsics.checkExpressionValueIsNotNull(pageModel, "");
            view.goToTermsAndConditionsPage(pageModel);
        }
    }

    public class OnTermsError implements Consumer<Throwable> {
        OnTermsError() {
        }

        @Override
        public final void accept(Throwable th) {
            // Terms failures are logged and shown as a general error; unlike registration there is
            // no validation case.
            CommonUtilsKt.logErrorWithMessage(RegisterPresenterImpl.this, "Error on Terms/Conditions click", th);
            RegisterPresenterImpl registerPresenterImpl = RegisterPresenterImpl.this;
            RegisterView view = registerPresenterImpl.getViewState();
            Intrinsics.checkExpressionValueIsNotNull(view, "viewState");
            BasePresenter.showError$default(registerPresenterImpl, view, th, false, null, 8, null);
        }
    }

    /**
     * Static accessor that OnRegisterSuccess uses to reach the private completion tracking.
     */
    public static final void notifyRegistrationComplete(RegisterPresenterImpl registerPresenterImpl) {
        registerPresenterImpl.trackRegistrationComplete();
    }

    /**
     * Adds app_language to the caller's map and sends it, so the map must be mutable; handleIntent
     * passes one built with mutableMapOf.
     */
    private final void trackRegistrationBegin(Map<String, Object> map) {
        map.put("app_language", getAppLanguage());
        this.analyticsService.trackEvent("register_email_begin", map);
    }

    private final String getAppLanguage() {
        Lazy lazy = this.appLanguage$delegate;
        KProperty property = PROPERTIES[0];
        return (String) lazy.getValue();
    }

    private final void trackRegistrationComplete() {
        // Sends register_email_complete with language and session count, then a second lead event
        // through the analytics default helper with its optional argument left unset.
        this.analyticsService.trackEvent("register_email_complete", MapsKt.mapOf(TuplesKt.to("app_language", getAppLanguage()), TuplesKt.to("session_count", Integer.valueOf(getSessionCount()))));
        AnalyticsService.DefaultImpls.sendFacebookEvent$default(this.analyticsService, "fb_mobile_lead", null, 2, null);
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Read once so the Bundle and the analytics map carry the same value.
        int sessionCount = getSessionCount();
        Bundle bundle = new Bundle();
        // Extras are checked in a fixed order: ads list, search, login screen, and with none the
        // source is from_main_screen. For example an intent with both from_search and
        // from_login_screen extras reports from_search.
        String str = "from_ads_list_screen";
        if (intent.hasExtra(str)) {
            bundle.putString("came_from", str);
        } else {
            str = "from_search";
            if (intent.hasExtra(str)) {
                bundle.putString("came_from", str);
            } else {
                str = "from_login_screen";
                if (intent.hasExtra(str)) {
                    bundle.putString("came_from", str);
                } else {
                    str = "from_main_screen";
                    bundle.putString("came_from", str);
                }
            }
        }
        bundle.putInt("session_count", sessionCount);
        // Every branch above sets came_from, so the empty-string default is never returned.
        trackRegistrationBegin(MapsKt.mutableMapOf(TuplesKt.to("came_from", bundle.getString("came_from", "")), TuplesKt.to("session_count", Integer.valueOf(sessionCount))));
    }

    @Override
    public void submitForm(RegisterForm registerForm) {
        Intrinsics.checkParameterIsNotNull(registerForm, "form");
        // Clears any earlier register or terms request first, so only this request reports back.
        cancelPending();
        // Progress shows on subscribe and hides in doFinally; the result goes to
        // OnRegisterSuccess, any failure to OnRegisterError.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.validateRegistration(registerForm)).doOnSubscribe(new OnRegisterSubscribe()).doFinally(new OnRegisterFinally()).subscribe(new OnRegisterSuccess(), new OnRegisterError());
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026     }\n                })");
        // Tracked so cancelPending or clearDisposables can drop it later.
        this.disposables.add(disposable);
    }

    @Override
    public void cancelPending() {
        // Hides progress even when no request is running, then disposes every tracked request.
        getViewState().showProgressDialog(false);
        this.disposables.clear();
    }

    @Override
    public void onSignupOpened() {
        // Sends signup_screen with no parameters.
        this.analyticsService.trackEvent("signup_screen", null);
    }

    @Override
    public void onTermsClicked() {
        // Same pattern as submitForm: drop the running request, show progress while the terms page
        // loads, and route the page or the error to the view.
        cancelPending();
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getPage()).doOnSubscribe(new OnTermsSubscribe()).doFinally(new OnTermsFinally()).subscribe(new OnTermsLoaded(), new OnTermsError());
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026                       })");
        this.disposables.add(disposable);
    }

    public int getSessionCount() {
        // This value is reported as session_count in both registration events.
        return this.useCase.getCurrentStep();
    }

    public RegisterPresenterImpl(AuthUseCase pageRepository, AnalyticsService analyticsService) {
        // Both dependencies are required; a null argument throws at once.
        Intrinsics.checkParameterIsNotNull(pageRepository, "useCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        this.useCase = pageRepository;
        this.analyticsService = analyticsService;
        this.disposables = new CompositeDisposable();
        this.appLanguage$delegate = kotlin.LazyKt.lazy(AppLanguageProvider.INSTANCE);
    }

    @Override
    public void clearDisposables() {
        // Drops tracked requests without touching the progress dialog, unlike cancelPending.
        disposables.clear();
    }
}
