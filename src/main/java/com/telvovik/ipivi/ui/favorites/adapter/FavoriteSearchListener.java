/*
 * Callbacks a saved-search row sends when tapped or when its delete icon is tapped.
 */
package com.telvovik.ipivi.ui.favorites.adapter;

import com.telvovik.ipivi.data.model.FavoriteSearchModel;

public interface FavoriteSearchListener
{
  void onDeleteSearch(FavoriteSearchModel favoriteSearchModel);
  
  void onOpenSearch(FavoriteSearchModel favoriteSearchModel);
}
