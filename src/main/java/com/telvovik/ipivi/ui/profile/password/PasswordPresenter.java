/*
 * Presenter type for the change-password view, adding a form-submission entry point.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class PasswordPresenter extends BasePresenter<ChangePasswordView> {
    public abstract void submitForm(PasswordForm form);
}
