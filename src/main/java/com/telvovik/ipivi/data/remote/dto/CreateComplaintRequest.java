/*
 * Builds the JSON body for a complaint from an ad id, a type and a description, and Gson
 * serialises it under "ad_id", "type" and "description".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateComplaintRequest {
    @SerializedName("ad_id")
    private Long adId;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private Long type;

    /**
     * Each set bit in mask replaces one argument with null: 1 for adId, 2 for type, 4 for
     * description. The marker is ignored. For example, mask 5 keeps only type.
     */
    public CreateComplaintRequest(Long adId, Long type, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : adId, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : description);
    }

    public final Long getAdId() {
        return this.adId;
    }

    public final void setAdId(Long adId) {
        this.adId = adId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final Long getType() {
        return this.type;
    }

    public final void setType(Long type) {
        this.type = type;
    }

    public CreateComplaintRequest(Long adId, Long type, String description) {
        this.adId = adId;
        this.type = type;
        this.description = description;
    }

    public CreateComplaintRequest() {
        // Mask 7 sets all three bits, so every field starts null and is filled later through the
        // setters.
        this((Long)null, (Long)null, (String)null, 7, (DefaultConstructorMarker)null);
    }
}
