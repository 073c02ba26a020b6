/*
 * Builds the profile request for the email form when RxJava calls it. An invalid form throws
 * FormException; otherwise the email and token internal values fill their constructor slots and
 * the remaining reference arguments are null.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.ui.enter_email.EmailForm;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.Callable;

final class UserRequestBuilder implements Callable<UserMainRequest> {

    final EmailForm form;

    @Override
    public final UserMainRequest call() throws FormException {

        // isFormValid is read on each call, so the form's state at the moment the Callable runs
        // decides the outcome.
        if (!this.form.isFormValid()) {
            throw new FormException(this.form);
        } else {

            return new UserMainRequest(
                    (String) null,
                    (String) null,
                    (String) this.form.getEmailField().getValueHolder().getInternalValue(),
                    (Long) null,
                    (String) null,
                    (String) this.form.getTokenField().getValueHolder().getInternalValue(),
                    27,
                    (DefaultConstructorMarker) null
            );


        }
    }

    UserRequestBuilder(EmailForm emailForm) {
        this.form = emailForm;
    }
}
