/*
 * Fixed list of reasons a user can give when removing an ad. Each pairs a string resource for its
 * label, shown by ActionMenuAdapter, with an explicit id from 1 to 4 that is kept apart from the
 * enum order, so reordering entries leaves the ids unchanged.
 */
package com.telvovik.ipivi.ui.show_ad.model;

import com.swapix.pl.R;

public enum DeleteReason {
    SOLD_ON_APP(R.string.show_my_ad_cause_for_delete_sold_in_app, 1L),
    SOLD_SOMEWHERE(R.string.show_my_ad_cause_for_delete_sold_somewhere, 2L),
    CHANGED_MY_MIND(R.string.show_my_ad_cause_for_delete_changed_my_mind, 3L),
    OTHER(R.string.show_my_ad_cause_for_delete_other, 4L);

    private final int titleRes;
    private final long id;

    DeleteReason(int titleRes, long id) {
        this.titleRes = titleRes;
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
