/*
 * Pairs a "language" string with a "url" string; both stay null when absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class LinkDto {
    @SerializedName("language")
    private String language;
    @SerializedName("url")
    private String url;

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
