/*
 * Error handler for the email change chain. For a ValidationException, each field error is
 * attached to the matching form field, and the stream then fails with a FormException carrying the
 * updated form. Any other error is passed on unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.ui.profile.email.EmailForm;
import com.telvovik.ipivi.ui.profile.email.FormField;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class EmailErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends String>> {
    final EmailForm form;

    EmailErrorMapper(EmailForm form) {
        this.form = form;
    }

    @Override
    public final Single<String> apply(Throwable it) {
        if (it instanceof ValidationException) {
            // A field error naming anything other than email or password is skipped, but the
            // stream still ends in a FormException.
            for (FieldException fieldError : ((ValidationException) it).getErrors()) {
                ValidatedField<FormField, String, String> field;
                String fieldName = fieldError.getField();
                // After the hash match, each case also compares the name with equals, so only an
                // exact name selects a field.
                switch (fieldName.hashCode()) {
                    case 96619420:
                        if (!fieldName.equals("email")) {
                            continue;
                        }

                        field = this.form.getEmailField();
                        break;
                    case 1216985755:
                        if (!fieldName.equals("password")) {
                            continue;
                        }

                        field = this.form.getPasswordField();
                        break;
                    default:
                        continue;
                }

                field.applyException(fieldError);
            }

            // Even with an empty error list, the result is a FormException and not the original
            // error.
            return Single.error(new FormException(this.form));
        } else {
            return Single.error(it);
        }
    }
}
