package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter;

/**
 * Компонент для реализации зависимостей PhoneConfirmation
 */
public interface PhoneConfirmationComponent {
    /**
     * Single accessor: callers reach the phone confirmation presenter only through this method.
     */
    PhoneConfirmationPresenter presenter();
}
