/*
 * Lets holders of this interface obtain the favorites AdListPresenter.
 */
package com.telvovik.ipivi.di.favorites;

import com.telvovik.ipivi.adlist.AdListPresenter;

public interface FavoritesProvider {

    AdListPresenter adListPresenter();
}
