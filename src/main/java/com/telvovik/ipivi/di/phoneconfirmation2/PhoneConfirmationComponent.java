/*
 * Declares one entry point, presenter(), through which the presenter for phone confirmation is
 * obtained.
 */
package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;

/**
 * Компонент для реализации зависимостей PhoneConfirmation
 */
public interface PhoneConfirmationComponent {
    PhoneConfirmationPresenter presenter();
}
