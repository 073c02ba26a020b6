/*
 * Drives the login screen. Form logins and social logins both end in authorize, which subscribes
 * to the request and turns its outcome into one view call. A social login needs the list from
 * loadSocialNetworks first, because the token is sent together with the matching network model
 * from that list. All subscriptions share one CompositeDisposable, which clearDisposables empties.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.AuthResultModel;
import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.TokenException;
import com.telvovik.ipivi.usecase.SocialLoginInteractor;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Login by e-mail and password, or through Facebook or Google. The view methods are called by what
 * LoginActivity does in them: hideProgress starts the Facebook login, openSocialNetwork the Google
 * one, goToRegistration opens password recovery, showLoginSuccess opens registration, showError
 * asks for an e-mail with the given token, and showProgress closes the screen signed in.
 */
public final class LoginPresenterImpl extends LoginPresenter {
    private final SocialLoginInteractor useCase;
    private final AnalyticsService analyticsService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This list starts empty and is replaced only on a successful load, so a token that arrives
     * before then finds no model and starts no request.
     */
    private List<SocialNetworkModel> socialNetworks = new ArrayList<>();

    public LoginPresenterImpl(SocialLoginInteractor useCase, AnalyticsService analyticsService) {
        this.useCase = useCase;
        this.analyticsService = analyticsService;
    }

    @Override
    public void clearDisposables() {
        // clear disposes the running requests but, unlike dispose, leaves the container usable for
        // later ones.
        disposables.clear();
    }

    @Override
    public void onViewCreated() {
        analyticsService.trackEvent("login_screen", null);
    }

    @Override
    public void loadSocialNetworks() {
        // A failed load shows an empty list but keeps the networks from any earlier success for
        // authorizeWith.
        disposables.add(SchedulerExtensionsKt.performOnIOSingle(useCase.getSocialNetworks()).subscribe(networks -> {
            socialNetworks = networks;
            getViewState().showSocialNetworks(networks);
        }, throwable -> getViewState().showSocialNetworks(new ArrayList<>())));
    }

    @Override
    public void bindForm(LoginForm form) {
        authorize(useCase.login(form));
    }

    @Override
    public void onSocialNetworkSelected(SocialNetworkModel socialNetwork) {
        // Facebook passes no model on to the view; every other network goes to the view with its
        // model.
        if (socialNetwork.getSocialNetwork() == SocialNetwork.FACEBOOK) {
            getViewState().hideProgress();
        } else {
            getViewState().openSocialNetwork(socialNetwork);
        }
    }

    @Override
    public void onFacebookTokenReceived(String token) {
        authorizeWith(SocialNetwork.FACEBOOK, token);
    }

    @Override
    public void onGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // A null account gives a null token, which authorizeWith sends as an empty string.
            authorizeWith(SocialNetwork.GOOGLE, account != null ? account.getIdToken() : null);
        } catch (ApiException e) {
            // Only ApiException is caught here; anything else thrown by getResult leaves this
            // method.
            getViewState().showConnectionError(e);
        }
    }

    @Override
    public void onForgotPasswordClicked() {
        getViewState().goToRegistration();
    }

    @Override
    public void onRegisterClicked() {
        getViewState().showLoginSuccess();
    }

    private void authorizeWith(SocialNetwork network, String token) {
        // The first model with this network wins.
        for (SocialNetworkModel model : socialNetworks) {
            if (model.getSocialNetwork() == network) {
                authorize(useCase.authorize(model, token != null ? token : ""));
                return;
            }
        }
    }

    private void authorize(Single<AuthResultModel> request) {
        disposables.add(SchedulerExtensionsKt.performOnIOSingle(request).subscribe(result -> {
            // The result is not read; every success is reported the same way.
            getViewState().showProgress();
        }, throwable -> {
            // The error types are tested in this order, and anything else goes to the shared
            // handler with false as its flag.
            if (throwable instanceof TokenException) {
                getViewState().showError(((TokenException) throwable).getToken());
            } else if (throwable instanceof FormException) {
                getViewState().showValidationError();
            } else {
                BasePresenter.handleError$default(this, getViewState(), throwable, false, null, 8, null);
            }
        }));
    }
}
