/*
 * Adds a "text" string to the fields inherited from PageDto.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageDetailsDto extends PageDto {
    @SerializedName("text")
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public PageDetailsDto(String text) {
        // The three PageDto values are passed as null along with mask 7, and only text is set
        // here.
        super(null, null, null, 7, null);
        this.text = text;
    }

    /**
     * Bit 1 of mask replaces text with null; the no-argument constructor passes 1, so text starts
     * null.
     */
    public PageDetailsDto(String text, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text);
    }

    public PageDetailsDto() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }
}
