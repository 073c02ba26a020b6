/*
 * Builds the phone confirmation presenter from the confirmation service and analytics, after
 * rejecting a null for either argument by name; each call returns a new
 * PhoneConfirmationPresenter2, exposed only through the PhoneConfirmationPresenter type.
 */
package com.telvovik.ipivi.di.phoneconfirmation;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter2;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmationModule {

    public final PhoneConfirmationPresenter createPhoneConfirmationPresenter(PhoneConfirmationService phoneConfirmationUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(phoneConfirmationUseCase, "phoneConfirmationUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new PhoneConfirmationPresenter2(phoneConfirmationUseCase, analyticsService);
    }
}
