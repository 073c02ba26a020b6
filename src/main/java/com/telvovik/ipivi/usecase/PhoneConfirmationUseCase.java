/*
 * Declares one check, delivered as a Single, of whether phone confirmation is still required.
 */
package com.telvovik.ipivi.usecase;

import io.reactivex.Single;

public interface PhoneConfirmationUseCase {
    Single<Boolean> isPhoneConfirmationRequired();
}
