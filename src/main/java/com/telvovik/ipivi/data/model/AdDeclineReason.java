/*
 * Title and description text for a declined ad. Both start as empty strings and the setters refuse
 * null, so neither getter ever returns null.
 */
package com.telvovik.ipivi.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdDeclineReason {
    private String title = "";
    private String description = "";

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String value) {
        // The check throws before assignment, so a null argument leaves the previous value in
        // place.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.description = value;
    }

    public final void setTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.title = value;
    }

}
