package com.telvovik.ipivi.ui.filter.adapter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

/**
 * FilterItem<?> lets clicks arrive from items of any value type.
 */
public interface FilterItemListener{
    void onFilterItemClick(FilterItem<?> item);

    void onFilterValueChanged(FilterType item, String value);

    void onClearClick();

    void onSwitchChanged(boolean checked);

    void onSpecificationSelected(SpecificationForSelectModel specificationForSelectModel);
}
