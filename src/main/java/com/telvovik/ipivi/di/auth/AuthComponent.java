/*
 * Declares the AuthPresenter that the auth dependency graph exposes to callers.
 */
package com.telvovik.ipivi.di.auth;

import com.telvovik.ipivi.auth.view.AuthPresenter;

public interface AuthComponent {

    AuthPresenter presenter();
}
