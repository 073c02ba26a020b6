/*
 * User ad states whose masks 1, 2 and 4 are distinct bits that can be OR-ed together, so active
 * plus sold gives 5.
 */
package com.telvovik.ipivi.ui.show_ad.model;

public enum UserStatus {
    STATUS_USER_ACTIVE(1),
    STATUS_USER_INACTIVE(2),
    STATUS_USER_SOLD(4);

    private final int mask;

    UserStatus(int mask) {
        this.mask = mask;
    }

    public final int getMask() {
        return mask;
    }
}
