/*
 * Holds the complaint record that Gson reads back after creation. Every field is a boxed Long, so
 * any key the server leaves out stays null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class CreateComplaintResponse {
    /**
     * Maps JSON snake_case keys to camelCase fields; for example "created_at" fills createdAt.
     * Java names must change together with their annotations.
     */
    @SerializedName("ad_id")
    private Long adId;
    /**
     * Stored as a Long with no conversion; the unit of the two timestamps is not fixed here.
     */
    @SerializedName("created_at")
    private Long createdAt;
    @SerializedName("created_by")
    private Long createdBy;
    @SerializedName("id")
    private Long id;
    @SerializedName("type")
    private Long type;
    @SerializedName("updated_at")
    private Long updatedAt;
    @SerializedName("updated_by")
    private Long updatedBy;

    public final Long getAdId() {
        return this.adId;
    }

    public final void setAdId(Long adId) {
        this.adId = adId;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final Long getCreatedBy() {
        return this.createdBy;
    }

    public final void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final Long getType() {
        return this.type;
    }

    public final void setType(Long type) {
        this.type = type;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final Long getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setUpdatedBy(Long updatedBy) {
        this.updatedBy = updatedBy;
    }
}
