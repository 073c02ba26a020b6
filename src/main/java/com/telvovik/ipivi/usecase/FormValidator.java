/*
 * Callable that returns the LoginForm when isFormValid() is true and otherwise throws a
 * FormException carrying it, for use with Single.fromCallable.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.auth.login.LoginForm;

import java.util.concurrent.Callable;

final class FormValidator implements Callable<LoginForm> {
    final LoginForm form;

    @Override
    public final LoginForm call() throws FormException {
        if (this.form.isFormValid()) {
            return this.form;
        }
        throw new FormException(this.form);
    }

    FormValidator(LoginForm loginForm) {
        this.form = loginForm;
    }
}
