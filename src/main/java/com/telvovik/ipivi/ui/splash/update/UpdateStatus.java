/*
 * Update states with numeric codes; MUST_UPDATE has code 2 but ordinal 1, so use getCode rather
 * than ordinal().
 */
package com.telvovik.ipivi.ui.splash.update;

public enum UpdateStatus {
    ACTUAL_VERSION(0),
    MUST_UPDATE(2),
    NEED_UPDATE(1);

    public final long getCode() {
        return code;
    }

    private final long code;

    private UpdateStatus(long code) {
        this.code = code;
    }
}
