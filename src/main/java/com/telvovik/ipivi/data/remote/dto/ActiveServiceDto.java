/*
 * Holds one active service entry as Gson reads it from JSON. Each field is reached only through a
 * plain getter and setter.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность для Сервиса Активобъявлений
 */
public final class ActiveServiceDto {

    /**
     * The end_at value is a boxed Long, so it stays null when the key is missing from the JSON.
     */
    @SerializedName("end_at")
    private Long endAt;

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is image, but the value lands in the photo field and is read through getPhoto.
     */
    @SerializedName("image")
    private String photo;

    public final Long getEndAt() {
        return endAt;
    }

    public final Long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }
}
