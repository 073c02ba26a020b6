/*
 * Turns a failure from submitting the email form into form feedback. For a ValidationException,
 * its errors for the email field are applied to that field, and the stream then fails with a
 * FormException wrapping the form. Any other Throwable is re-emitted unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.ui.enter_email.EmailForm;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

final class FormErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {

    final EmailForm form;

    FormErrorHandler(EmailForm emailForm) {
        this.form = emailForm;
    }

    @Override
    public final Single<Boolean> apply(Throwable it) {

        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it instanceof ValidationException) {
            Iterator iterator = ((ValidationException) it).getErrors().iterator();

            // Attach server-side errors for the email field to the form
            while (iterator.hasNext()) {
                FieldException error = (FieldException) iterator.next();
                String field = error.getField();

                // An error is applied only when both the hash comparison and equals("email")
                // succeed; errors for other fields are skipped.
                if (field.hashCode() != 96619420 || !field.equals("email")) {
                    continue;
                }

                this.form.getEmailField().applyException(error);

            }

            // Raised even when no error matched, so every ValidationException reaches the caller
            // as a FormException.
            return Single.error((Throwable) (new FormException(this.form)));
        } else {
            return Single.error(it);
        }

    }
}
