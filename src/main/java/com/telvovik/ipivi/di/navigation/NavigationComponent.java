/*
 * One accessor for the drawer presenter; the implementing component chooses the concrete class.
 */
package com.telvovik.ipivi.di.navigation;

import com.telvovik.ipivi.navigation.BasePresenter;

public interface NavigationComponent {
    /**
     * Callers see only the BasePresenter interface, not the concrete type.
     */
    BasePresenter getPresenter();
}
