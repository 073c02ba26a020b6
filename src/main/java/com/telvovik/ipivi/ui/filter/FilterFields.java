/*
 * Holds FilterType, the keys by which FilterActivity identifies its rows, clicks and typed values.
 * Each constant carries a string resource id for its title and a drawable id for its icon, read
 * through getNameString and getIcon.
 */
package com.telvovik.ipivi.ui.filter;

import com.swapix.pl.R;

/**
 * The filter screen's fields.
 */
public final class FilterFields {
    /**
     * Each filter kind pairs a title string resource with an icon drawable resource.
     */
    public enum FilterType{
        FILTER_CATEGORY(R.string.filter_category, R.drawable.ic_filter_category_32dp),
        FILTER_LOCATION(R.string.filter_location, R.drawable.ic_filter_location_32dp),
        FILTER_PRICE_FROM(R.string.filter_price_from, R.drawable.ic_filter_price_from_32dp),
        FILTER_PRICE_TO(R.string.filter_price_to, R.drawable.ic_filter_price_to_32dp),
        FILTER_SORT_BY(R.string.filter_sort_by, R.drawable.ic_filter_sort_by_32dp),
        FILTER_PUBLISHED_WITHIN(R.string.filter_published_within, R.drawable.ic_filter_publish_at_32dp),
        /**
         * The year filters carry icon 0, which is never a valid Android resource id, so callers must
         * check it before loading an icon.
         */
        FILTER_YEAR_FROM(R.string.filter_year_from, 0),
        FILTER_YEAR_TO(R.string.filter_year_to, 0);

        private final int titleRes;
        private final int iconRes;

        /**
         * Both ids are stored as given, so a constant's icon is 0 exactly when 0 is passed here.
         */
        FilterType(int titleRes, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }

        /**
         * Returns 0 for FILTER_YEAR_FROM and FILTER_YEAR_TO and a drawable id for the other six.
         */
        public final int getIcon() {
            return iconRes;
        }

        /**
         * Returns the resource id, not the text, so resolve it with a Context before display.
         */
        public final int getNameString() {
            return titleRes;
        }
    }
}
