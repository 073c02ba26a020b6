/*
 * Lists the data-selection screens. Each one pairs a title string resource with a numeric code,
 * spaced in steps of ten, and a mutable enabled flag. Callers read the title and code to set up a
 * screen and can switch individual types on or off.
 */
package com.telvovik.ipivi.ui.data_selection;

import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DataSelectionType {
    /**
     * Every constant passes mask 4, so enabled starts true even though each argument reads false.
     */
    CATEGORY(R.string.select_category_title, 10, false, 4, null),
    LOCATION(R.string.filter_select_location, 20, false, 4, null),
    SORT_BY(R.string.filter_sort_by, 30, false, 4, null),
    PUBLISHED_WITHIN(R.string.filter_published_within, 40, false, 4, null),
    SPECIFICATION(R.string.filter_select_specification, 50, false, 4, null),
    YEAR_TO(R.string.filter_year_to, 60, false, 4, null),
    YEAR_FROM(R.string.filter_year_from, 70, false, 4, null),
    CONTACT(R.string.new_ad_contact_me_by, 80, false, 4, null);
    
    /**
     * Codes run from 10 for CATEGORY to 80 for CONTACT, and nothing here checks that they are
     * unique.
     */
    private final int code;
    /**
     * This field is not final, and each constant exists once per process. A setEnabled call is
     * therefore seen by every other user of that constant.
     */
    private boolean enabled;
    private final int titleRes;

    private DataSelectionType(int i2, int i3, boolean z) {
        this.titleRes = i2;
        this.code = i3;
        this.enabled = z;
    }

    // bit 4 of the mask means "enabled" was not given and defaults to true
    DataSelectionType(int i2, int i3, boolean z, int i4, DefaultConstructorMarker constructorMarker) {
        this(i2, i3, (i4 & 4) != 0 ? true : z);
    }

    public final int getCode() {
        return this.code;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
