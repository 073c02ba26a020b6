package com.telvovik.ipivi.di.phoneediting2;

import com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter;

/**
 * Компонент для реализации зависимостей PhoneEditing
 */
public interface PhoneEditingComponent {
    /**
     * Single accessor: callers reach the phone editing presenter only through this method.
     */
    PhoneEditingPresenter presenter();
}
