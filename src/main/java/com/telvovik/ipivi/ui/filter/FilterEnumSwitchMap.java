/*
 * Lookup tables that turn FilterFields.FilterType ordinals into dense case numbers for switch
 * statements over the filter type. The first table numbers category, location, sort by, published
 * within, year to and year from as 1 to 6. The second numbers price from and price to as 1 and 2.
 * Any type not listed in a table keeps 0 there.
 */
package com.telvovik.ipivi.ui.filter;

public final class FilterEnumSwitchMap {
    /**
     * Sized from values(), so every ordinal of the enum is a valid index.
     */
    public static final int[] $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType = new int[FilterFields.FilterType.values().length];
    public static final int[] $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType$;

    static {
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_CATEGORY.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_LOCATION.ordinal()] = 2;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_SORT_BY.ordinal()] = 3;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_PUBLISHED_WITHIN.ordinal()] = 4;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_YEAR_TO.ordinal()] = 5;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType[FilterFields.FilterType.FILTER_YEAR_FROM.ordinal()] = 6;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType$ = new int[FilterFields.FilterType.values().length];
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType$[FilterFields.FilterType.FILTER_PRICE_FROM.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$ui$filter$FilterFields$FilterType$[FilterFields.FilterType.FILTER_PRICE_TO.ordinal()] = 2;
    }
}
