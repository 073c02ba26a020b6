package com.telvovik.ipivi.di.phoneediting;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;

/**
 * Gives holders of the graph the phone mask presenter, built through this package's factories.
 */
public interface PhoneEditingProvider {
    BasePhoneMaskPresenter getPhoneEditingPresenter();
}
