/*
 * Holds a user id and a flag for whether phone confirmation is still needed; both can be changed
 * through setters.
 */
package com.telvovik.ipivi.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthResultModel {

    private int userId;
    private boolean needConfirmPhone;

    public AuthResultModel(int userId, boolean needConfirmPhone) {
        this.userId = userId;
        this.needConfirmPhone = needConfirmPhone;
    }

    // Bit 2 of mask replaces needConfirmPhone with its default value.
    public AuthResultModel(int userId, boolean needConfirmPhone, int mask, DefaultConstructorMarker constructorMarker) {
        // userId is always taken as passed, and only needConfirmPhone can be defaulted. For
        // example, mask 2 yields false whatever value was passed.
        this(userId, (mask & 2) != 0 ? false : needConfirmPhone);
    }

    public final boolean getNeedConfirmPhone() {
        return this.needConfirmPhone;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setNeedConfirmPhone(boolean needConfirmPhone) {
        this.needConfirmPhone = needConfirmPhone;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

}
