/*
 * Declares the session-check entry point that auth presenters for AuthView must provide.
 */
package com.telvovik.ipivi.auth.view;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class AuthPresenter extends BasePresenter<AuthView> {
    public abstract void checkSession();
}
