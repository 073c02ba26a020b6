/*
 * Submits a password recovery form and emits the request's Boolean outcome.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryForm;

import io.reactivex.Single;

public interface PasswordRecoveryUseCase {

    Single<Boolean> submitPasswordRecovery(PasswordRecoveryForm form);
}
