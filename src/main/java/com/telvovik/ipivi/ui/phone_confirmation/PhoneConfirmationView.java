package com.telvovik.ipivi.ui.phone_confirmation;

import com.telvovik.ipivi.base.BaseView;

/**
 * View for the phone confirmation screen. PhoneConfirmationViewState implements it and forwards
 * each call to the attached views.
 */
public interface PhoneConfirmationView extends BaseView {
    void showResendButton();

    void showEmptyPhoneError();

    void showConfirmSuccess();

    void showValidationError();

    /**
     * timeLeft is the remaining milliseconds until another code may be requested.
     */
    void showResendTime(long timeLeft);

    void showConfirmationCodeError();

    /**
     * Shows or hides the blocking progress dialog (BaseAppActivity shows it).
     */
    void showProgressDialog(boolean show);
}
