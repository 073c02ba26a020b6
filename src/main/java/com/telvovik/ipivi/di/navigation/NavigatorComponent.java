package com.telvovik.ipivi.di.navigation;

import com.telvovik.ipivi.presentation.main.navigation.BasePresenter;

public interface NavigatorComponent {
    /**
     * Callers see only the BasePresenter interface, not the concrete type.
     */
    BasePresenter getNavigator();
}
