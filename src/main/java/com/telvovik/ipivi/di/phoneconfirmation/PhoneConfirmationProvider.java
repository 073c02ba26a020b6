package com.telvovik.ipivi.di.phoneconfirmation;

import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;

/**
 * Gives holders of the graph the phone confirmation presenter.
 */
public interface PhoneConfirmationProvider {
    PhoneConfirmationPresenter getPhoneConfirmationPresenter();
}
