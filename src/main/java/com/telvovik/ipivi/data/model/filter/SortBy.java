/*
 * Sort options for filtered results, each pairing the ordering string sent to the server with a
 * string resource for its label.
 */
package com.telvovik.ipivi.data.model.filter;

import com.swapix.pl.R;

public enum SortBy {
    /**
     * The two date entries differ only by a leading minus, and so do the two price entries, so one
     * field name serves both directions.
     */
    SORT_BY_DATE_OF_PUBLICATION("-created_at", R.string.filter_date_of_public),
    SORT_BY_DATE_OF_PUBLICATION_DESC("created_at", R.string.filter_date_of_public_desc),
    SORT_BY_PRICE("cost", R.string.filter_price),
    SORT_BY_PRICE_DESC("-cost", R.string.filter_price_desc),
    SORT_BY_COUNT_VIEW("-count_views", R.string.filter_count_views_desc);

    private final String serverValue;
    private final int textValue;

    public final String getServerValue() {
        return this.serverValue;
    }

    public final int getTextValue() {
        return this.textValue;
    }

    SortBy(String serverValue, int textValue) {
        this.serverValue = serverValue;
        this.textValue = textValue;
    }
}
