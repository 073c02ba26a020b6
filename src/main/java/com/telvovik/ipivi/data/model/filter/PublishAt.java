/*
 * Publication-time filter choices, each pairing a string resource for its label with the integer
 * sent to the server.
 */
package com.telvovik.ipivi.data.model.filter;

import com.swapix.pl.R;

public enum PublishAt {
    LAST_DAY(R.string.filter_time_last_day, 1),
    LAST_THREE_DAY(R.string.filter_time_last_three_days, 3),
    LAST_WEEK(R.string.filter_time_last_week, 7),
    LAST_TWO_WEEK(R.string.filter_time_last_two_week, 14),
    LAST_MONTH(R.string.filter_time_last_month, 30),
    /**
     * ALL_TIME carries a null serverValue, so getServerValue can return null and callers must
     * handle that.
     */
    ALL_TIME(R.string.filter_time_all, null);

    private final Integer serverValue;
    private final int textValue;

    PublishAt(int textValue, Integer serverValue) {
        this.textValue = textValue;
        this.serverValue = serverValue;
    }

    public final Integer getServerValue() {
        return this.serverValue;
    }

    public final int getTextValue() {
        return this.textValue;
    }
}
