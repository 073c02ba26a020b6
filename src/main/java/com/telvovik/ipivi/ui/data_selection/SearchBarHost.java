/*
 * Contract for a screen that owns a search bar. It can install an optional TextWatcher when the
 * bar is created and can clear the bar's text.
 */
package com.telvovik.ipivi.ui.data_selection;

import android.text.TextWatcher;

public interface SearchBarHost {
    void clearSearchBar();

    void onCreateSearchBar(TextWatcher textWatcher);

    final class SearchBarHostDefaultImpls {
        /**
         * A non-null obj throws UnsupportedOperationException. Otherwise bit 1 of i2 replaces
         * textWatcher with null before the call is passed to host.onCreateSearchBar.
         */
        public static void onCreateSearchBar(SearchBarHost host, TextWatcher textWatcher, int i2,
                                             Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: onCreateSearchBar");
            }
            if ((i2 & 1) != 0) {
                textWatcher = null;
            }
            host.onCreateSearchBar(textWatcher);
        }
    }
}
