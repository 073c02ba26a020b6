/*
 * Declares a final class with no members at all.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

public final class FavoritesUtils {
}
