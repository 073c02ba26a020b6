/*
 * Describes one photo by its id, hash, photo string and an integer flag read from "default".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class PhotoDto {
    /**
     * The field is named default_ because default is a reserved word in Java, and the annotation
     * maps it back to the JSON key "default".
     */
    @SerializedName("default")
    private int default_;
    @SerializedName("hash")
    private String hash;
    @SerializedName("id")
    private Long id;
    @SerializedName("photo")
    private String photo;

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getHash() {
        return this.hash;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final int getDefault() {
        return this.default_;
    }

    public final void setDefault(int default_) {
        this.default_ = default_;
    }
}
