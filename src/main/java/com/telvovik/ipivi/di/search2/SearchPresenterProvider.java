/*
 * Implementers return the BaseSearchPresenter through presenter() and choose how it is built.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.ui.search.BaseSearchPresenter;

/**
 * Provider for [BaseSearchPresenter].
 *
 */
public interface SearchPresenterProvider {
    BaseSearchPresenter presenter();
}
