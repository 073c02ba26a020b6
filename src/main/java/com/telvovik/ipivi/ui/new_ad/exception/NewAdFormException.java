/*
 * Unchecked exception that pairs a failure with the NewAdForm it happened on; the error is kept in
 * its own field, and getError and getOriginalError both return it.
 */
package com.telvovik.ipivi.ui.new_ad.exception;

import com.telvovik.ipivi.ui.new_ad.NewAdForm;

public final class NewAdFormException extends RuntimeException {
    private Throwable error;
    private NewAdForm form;

    public NewAdFormException() {
    }

    public NewAdFormException(Throwable error, NewAdForm form) {
        this.error = error;
        this.form = form;
    }

    public final Throwable getError() {
        return error;
    }

    public final NewAdForm getForm() {
        return form;
    }

    public final Throwable getOriginalError() {
        return error;
    }
}
