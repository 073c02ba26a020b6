/*
 * Holds a favourite entry: its own id from "id", the ad id from "ad_id", and the nested AdDto from
 * "ad".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class FavoriteDto {
    @SerializedName("ad")
    private AdDto ad;
    /**
     * The JSON key "ad_id" fills idAdDto, while "id" belongs to the favourite itself.
     */
    @SerializedName("ad_id")
    private Long idAdDto;
    @SerializedName("id")
    private Long idFavorite;

    public final Long getIdFavorite() {
        return this.idFavorite;
    }

    public final void setIdFavorite(Long idFavorite) {
        this.idFavorite = idFavorite;
    }

    public final Long getIdAdDto() {
        return this.idAdDto;
    }

    public final void setIdAdDto(Long idAdDto) {
        this.idAdDto = idAdDto;
    }

    public final AdDto getAd() {
        return this.ad;
    }

    public final void setAd(AdDto ad) {
        this.ad = ad;
    }
}
