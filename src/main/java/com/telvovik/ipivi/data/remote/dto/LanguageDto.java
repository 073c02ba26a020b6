/*
 * Gson DTO with two nullable fields. id is a boxed Integer, so an absent id stays null instead of
 * becoming 0.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The user's interface language as the server stores it.
 */
public final class LanguageDto {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
