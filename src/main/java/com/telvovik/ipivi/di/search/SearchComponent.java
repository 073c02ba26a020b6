/*
 * Exposes one accessor that returns the quick search presenter.
 */
package com.telvovik.ipivi.di.search;

import com.telvovik.ipivi.quicksearch.BaseSearchPresenter;

public interface SearchComponent {
    BaseSearchPresenter presenter();
}
