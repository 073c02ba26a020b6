/*
 * Declares validation of an email form, with the result delivered as a Single<Boolean>.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.enter_email.EmailForm;
import io.reactivex.Single;

public interface EmailFormUseCase {
    Single<Boolean> validateEmailForm(EmailForm form);
}
