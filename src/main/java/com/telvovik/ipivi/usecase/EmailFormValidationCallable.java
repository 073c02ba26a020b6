/*
 * Wraps one EmailForm so that its validate() check runs only when call() is invoked, for example
 * by a Callable-based Rx source, where the FormException becomes the stream's error.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.profile.email.EmailForm;

import java.util.concurrent.Callable;

/**
 * Local validation step run before any network call.
 */
final class EmailFormValidationCallable implements Callable<EmailForm> {
    /**
     * Set once in the constructor; every call checks it again.
     */
    final EmailForm form;

    EmailFormValidationCallable(EmailForm form) {
        this.form = form;
    }

    @Override
    public final EmailForm call() throws FormException {
        // An invalid form throws FormException with the form; a valid one returns the same
        // instance.
        if (!this.form.validate()) {
            throw new FormException(this.form);
        } else {
            return this.form;
        }
    }
}
