/*
 * resolveType scans values() in order and returns the first constant whose code matches, so the
 * codes must stay unique.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions;

/**
 * The type of a pushed message, as its int "type" code: 0 publication, 1 join, 2 leave,
 * 3 unsubscribe.
 */
public enum SubscriptionResultType {
    PUBLISH(0),
    JOIN(1),
    LEAVE(2),
    UNSUBSCRIBE(3);

    private final int code;

    SubscriptionResultType(int code) {
        this.code = code;
    }

    /** Null for a code that is none of these. */
    public static SubscriptionResultType resolveType(int code) {
        for (SubscriptionResultType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        // Code 7 matches no constant, so it returns null, and callers must handle null.
        return null;
    }
}
