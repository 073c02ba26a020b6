package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;

/**
 * Gives holders of the graph the phone confirmation presenter.
 */
public interface PhoneConfirmationComponent {
    PhoneConfirmationPresenter presenter();
}
