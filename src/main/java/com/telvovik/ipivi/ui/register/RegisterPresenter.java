package com.telvovik.ipivi.ui.register;

import android.content.Intent;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class RegisterPresenter extends BasePresenter<RegisterView> {
    public abstract void handleIntent(Intent intent);

    public abstract void submitForm(RegisterForm registerForm);

    public abstract void onSignupOpened();

    public abstract void onTermsClicked();

    /**
     * Hides the progress dialog and drops the request still running.
     */
    public abstract void cancelPending();
}
