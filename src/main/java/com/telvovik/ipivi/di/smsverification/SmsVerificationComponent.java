package com.telvovik.ipivi.di.smsverification;

import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter;

/**
 * Компонент для реализации зависимостей PhoneConfirmation
 */
public interface SmsVerificationComponent {
    /**
     * Single accessor: callers reach the phone confirmation presenter only through this method.
     */
    PhoneConfirmationPresenter presenter();
}
