package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryForm;

import java.util.concurrent.Callable;

/**
 * call() returns the form when validateEmailField() passes. Otherwise it throws FormException carrying that
 * form.
 */
final class FormValidationCallable implements Callable {

    final PasswordRecoveryForm form;

    FormValidationCallable(PasswordRecoveryForm form) {
        this.form = form;
    }

    @Override
    public final PasswordRecoveryForm call() throws FormException {

        if (!form.validateEmailField()) {
            throw new FormException(form);
        } else {
            return form;
        }
    }
}
