/*
 * Callable that returns the given PasswordForm when all its fields are valid and throws
 * FormException otherwise; when wrapped in Single.fromCallable, the check runs on subscription.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.profile.password.PasswordForm;

import java.util.concurrent.Callable;

final class PasswordFormValidator implements Callable<PasswordForm> {

    final PasswordForm form;

    PasswordFormValidator(PasswordForm form) {
        this.form = form;
    }

    @Override
    public final PasswordForm call() throws FormException {
        if (!form.isAllFieldsValid()) {
            throw new FormException(form);
        }
        else {
            return form;
        }
    }
}
