/*
 * The implementing component builds the presenter and decides whether it is shared.
 */
package com.telvovik.ipivi.di.login;

import com.telvovik.ipivi.ui.auth.login.LoginPresenter;

/**
 * Entry point through which callers obtain the login presenter.
 */
public interface LoginComponent {

    LoginPresenter presenter();
}
