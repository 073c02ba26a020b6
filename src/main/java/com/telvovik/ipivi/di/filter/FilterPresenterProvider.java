/*
 * Implementers hand back a FilterPresenter and decide themselves how it is built.
 */
package com.telvovik.ipivi.di.filter;

import com.telvovik.ipivi.ui.filter.FilterPresenter;

/**
 * Provider for [FilterPresenter].
 *
 */
public interface FilterPresenterProvider {
    FilterPresenter getFilterPresenter();
}
