/*
 * Contract for changing the account email from a filled-in email form.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.profile.email.EmailForm;

import io.reactivex.Single;

public interface EmailChangeUseCase {

    public Single<String> changeEmail(EmailForm form);
}
