/*
 * The implementing component decides whether calls share one presenter instance.
 */
package com.telvovik.ipivi.di.phonemask;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;

/**
 * Gives holders of the graph the phone mask presenter, built through this package's factories.
 */
public interface PhoneMaskComponent {
    BasePhoneMaskPresenter presenter();
}
