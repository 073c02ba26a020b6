/*
 * Pairs the "hash" string and the "id" that Gson reads after an image is created; either stays
 * null if absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class CreateImageResponse {
    @SerializedName("hash")
    private String hash;
    @SerializedName("id")
    private Long id;

    public final String getHash() {
        return this.hash;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }
}
