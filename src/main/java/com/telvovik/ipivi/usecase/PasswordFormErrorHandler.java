/*
 * Error handler for the password change chain that maps server validation errors onto the password
 * form's fields. A ValidationException is unpacked field by field into the form and then replaced
 * with a FormException for that form; any other error passes through untouched.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.ui.profile.password.PasswordField;
import com.telvovik.ipivi.ui.profile.password.PasswordForm;
import com.telvovik.ipivi.validation.ValidatedField;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Iterator;

final class PasswordFormErrorHandler implements Function<Throwable, SingleSource<? extends ChangePasswordResultModel>> {

    final PasswordForm form;

    PasswordFormErrorHandler(PasswordForm form) {
        this.form = form;
    }

    @Override
    public final Single<ChangePasswordResultModel> apply(Throwable it) {
        ValidationException exception = it instanceof ValidationException ? (ValidationException) it : null;
        if (exception != null) {
            Iterator iterator = exception.getErrors().iterator();
            while (iterator.hasNext()) {
                FieldException fieldException = (FieldException) iterator.next();
                String field = fieldException.getField();
                // Server-side errors are attached to the matching form field; unknown fields are ignored.
                ValidatedField<PasswordField, String, String> formField;
                switch (field) {
                    case "newPassword":
                        formField = form.getNewPasswordField();
                        break;
                    case "oldPassword":
                        formField = form.getOldPasswordField();
                        break;
                    case "newPasswordRepeat":
                        formField = form.getConfirmPasswordField();
                        break;
                    default:
                        continue;
                }
                // This changes the form's field state in place, so the caller's form shows the
                // errors after the Single fails.
                formField.applyException(fieldException);
            }
            // Emitted even when no error matched a field or the error list was empty. Example:
            // errors for oldPassword and an unknown field mark only the old password field, then
            // fail with FormException.
            return Single.error(new FormException(form));
        }
        else {
            return Single.error(it);
        }
    }
}
