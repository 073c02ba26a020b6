/*
 * Gson fills title from the JSON title key; a hint without that key has a null title.
 */
package com.telvovik.ipivi.data.remote.dto.search_hints;

import com.google.gson.annotations.SerializedName;

/**
 * An ad title suggested for the typed query.
 */
public final class SearchHintAdDto {
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
