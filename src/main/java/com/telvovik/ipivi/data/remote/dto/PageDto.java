/*
 * Holds three nullable fields that Gson maps by @SerializedName. Unlike the other DTOs, the class
 * is not final, and every field has a setter.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of page/index: a static page (terms, rules, help) and the URL of its text.
 */
public class PageDto {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public PageDto(Long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    // Applies null for each argument whose bit is set in mask
    public PageDto(Long id, String name, String url, int mask, DefaultConstructorMarker marker) {
        // The marker is never read; it only keeps this constructor's signature apart from the
        // three-argument one.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : url);
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields start null. This also gives Gson a
     * no-argument constructor.
     */
    public PageDto() {
        this(null, null, null, 7, null);
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
