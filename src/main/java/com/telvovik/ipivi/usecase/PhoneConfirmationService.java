/*
 * Declares sending a confirmation SMS, checking the entered code, and refreshing whether phone
 * verification is enabled.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationState;

import io.reactivex.Single;

public interface PhoneConfirmationService {
   Single<Boolean> sendConfirmationSms();

   Single<Boolean> confirmPhoneCode(PhoneConfirmationState form);

   void refreshPhoneConfirmation();
}
