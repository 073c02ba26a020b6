/*
 * Gson request body carrying the chosen language under "language".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SetLanguageRequest {
    @SerializedName("language")
    private String newLanguage = "";

    public final String getNewLanguage() {
        return this.newLanguage;
    }

    public final void setNewLanguage(String newLanguage) {
        this.newLanguage = newLanguage;
    }
}
