package com.telvovik.ipivi.profile.di.password;

import com.telvovik.ipivi.ui.profile.password.PasswordPresenter;

public interface PasswordComponent {

    /**
     * Returns the password presenter; no scope is declared here.
     */
    PasswordPresenter passwordPresenter();
}
