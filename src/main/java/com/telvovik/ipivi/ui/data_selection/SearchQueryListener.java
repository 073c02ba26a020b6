/*
 * Callback that receives the current search query text each time it changes.
 */
package com.telvovik.ipivi.ui.data_selection;

public interface SearchQueryListener {
    void onQueryChanged(String str);
}
