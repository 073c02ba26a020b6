/*
 * Pairs a start and an end long as a menu item, readable only through getters; the constructor
 * takes any values without checking that start comes before end.
 */
package com.telvovik.ipivi.ui.show_ad.model;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2;

public final class AdTimeRange implements MenuItem2 {
    private long start;
    private long end;

    public AdTimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public final long getStart() {
        return start;
    }

    public final long getEnd() {
        return end;
    }
}
