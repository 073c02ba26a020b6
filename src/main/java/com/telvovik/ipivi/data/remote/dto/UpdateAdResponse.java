/*
 * Gson response body holding an updated ad's id and status.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class UpdateAdResponse {
    @SerializedName("id")
    private Long idAd;
    @SerializedName("status")
    private Integer statusAd;
}
