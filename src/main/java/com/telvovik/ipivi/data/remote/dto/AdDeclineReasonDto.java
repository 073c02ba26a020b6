/*
 * Gson fills the two private fields by the JSON names in @SerializedName, so renaming the Java
 * fields does not change the mapping. A key that is absent leaves its field null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Why moderation rejected an ad (ad/get-reject/{id}).
 */
public final class AdDeclineReasonDto {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
