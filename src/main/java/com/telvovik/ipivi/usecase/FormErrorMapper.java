/*
 * Error handler for the login Single that moves server validation errors back onto the LoginForm.
 * Errors that are not ValidationException pass through unchanged. For validation errors, email and
 * password errors are applied to the matching form fields, and the chain ends with a FormException
 * carrying the updated form.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.model.AuthResultModel;
import com.telvovik.ipivi.ui.auth.login.LoginForm;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class FormErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends AuthResultModel>> {
    final LoginForm form;

    FormErrorMapper(LoginForm loginForm) {
        this.form = loginForm;
    }

    @Override
    public final Single<AuthResultModel> apply(Throwable e) {
        // Any other failure is re-emitted as is.
        if (!(e instanceof ValidationException)) {
            return Single.error(e);
        }
        for (FieldException next : ((ValidationException) e).getErrors()) {
            String field = next.getField();
            // Each hash test is confirmed with equals on the literal name, so only exact field
            // names match; unknown fields are skipped.
            int hashCode = field.hashCode();
            if (hashCode != 0) {
                if (hashCode != 96619420) {
                    if (hashCode != 1216985755) {
                        continue;
                    } else if (field.equals("password")) {
                        this.form.getPasswordField().applyException(next);
                    }
                } else if (field.equals("email")) {
                    this.form.getEmailField().applyException(next);
                }
            } else if (field.equals("")) {
                // An error without a field is a general API error
                return Single.error(new ApiException(next.getFieldMessage()));
            }
        }
        // Reached only when no fieldless error appears; errors already applied stay on the form,
        // and a fieldless error anywhere in the list ends the loop early with an ApiException.
        return Single.error(new FormException(this.form));
    }
}
