/*
 * Gson response body returning the id and language after a language change. Both fields stay null
 * when their keys are absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SetLanguageResponse {
    @SerializedName("id")
    private Long id;
    @SerializedName("language")
    private String newLanguage;

    public final Long getId() {
        return this.id;
    }

    public final String getNewLanguage() {
        return this.newLanguage;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setNewLanguage(String newLanguage) {
        this.newLanguage = newLanguage;
    }
}
