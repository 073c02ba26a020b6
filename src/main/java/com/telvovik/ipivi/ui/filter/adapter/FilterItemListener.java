/*
 * Callback contract a filter list sends upward: row clicks, specification clicks, value edits
 * keyed by FilterType, clearing locations and the price checkbox change.
 */
package com.telvovik.ipivi.ui.filter.adapter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.ui.filter.FilterFields.FilterType;

public interface FilterItemListener{
    void onFilterClick(FilterItem<?> item);

    void onValueChanged(FilterType item, String value);

    void onLocationsCleared();

    void onPriceValidChanged(boolean checked);

    void onSpecificationClick(SpecificationForSelectModel specificationForSelectModel);
}
