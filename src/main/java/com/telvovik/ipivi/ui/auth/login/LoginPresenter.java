/*
 * Declares the operations LoginActivity calls on its presenter: binding the login form, loading
 * social networks, passing Facebook tokens and Google sign-in tasks, and reacting to clicks, all
 * for a LoginView held through BasePresenter.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public abstract class LoginPresenter extends BasePresenter<LoginView> {
    public abstract void bindForm(LoginForm userAuthForm);

    public abstract void loadSocialNetworks();

    public abstract void onFacebookTokenReceived(String str);

    public abstract void onForgotPasswordClicked();

    public abstract void onGoogleSignInResult(Task<GoogleSignInAccount> task);

    public abstract void onRegisterClicked();

    public abstract void onSocialNetworkSelected(SocialNetworkModel socialNetworkModel);

    public abstract void onViewCreated();
}
