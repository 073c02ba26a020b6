/*
 * Wraps one ad id that Gson writes under "ad_id". The constructor accepts null, which Gson then
 * leaves out by default.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class FavoriteRequest {
    @SerializedName("ad_id")
    private Long adId;

    public FavoriteRequest(Long adId) {
        this.adId = adId;
    }

    public final Long getAdId() {
        return this.adId;
    }

    public final void setAdId(Long adId) {
        this.adId = adId;
    }
}
