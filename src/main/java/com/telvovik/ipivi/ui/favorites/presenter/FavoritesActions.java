/*
 * Declares three callbacks that an implementer receives: retry, item selection by id, and query
 * text changes.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

public interface FavoritesActions {
    void onRetry();

    /**
     * The id is a boxed Long, so a caller can pass null.
     */
    void onItemSelected(Long itemId);

    void onQueryChanged(String query);
}
