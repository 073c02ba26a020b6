/*
 * One accessor through which a component supplies the change-password screen's presenter.
 */
package com.telvovik.ipivi.di.profile.password;

import com.telvovik.ipivi.ui.profile.password.PasswordPresenter;

public interface ChangePasswordComponent {

    /**
     * Returns the password presenter; no scope is declared here.
     */
    PasswordPresenter presenter();
}
