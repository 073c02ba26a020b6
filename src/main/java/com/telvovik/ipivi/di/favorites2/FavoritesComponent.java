/*
 * Declares a single accessor that hands out a BaseFavoritesPresenter instance.
 */
package com.telvovik.ipivi.di.favorites2;

import com.telvovik.ipivi.ui.favorites.presenter.BaseFavoritesPresenter;

public interface FavoritesComponent {
    BaseFavoritesPresenter presenter();
}
