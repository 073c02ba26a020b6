/*
 * Groups a list of listings under one category, with the group's own id and an integer type, as
 * Gson maps them from JSON.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Сущность группировки объявлений
 */
final public class AdSelectionGroupDto {

    @SerializedName("adverts")
    private List<? extends AdDto> ads;

    @SerializedName("category")
    private CategoryDto category;

    @SerializedName("id")
    private Long id;

    @SerializedName("type")
    private Integer type;
    
    /**
     * Casts the wildcard list to List<AdDto> without a check, so callers can read its elements as
     * AdDto. The result is null when the adverts key is absent.
     */
    public final List<AdDto> getAds() {
        return (List<AdDto>) ads;
    }

    public final CategoryDto getCategory() {
        return category;
    }

    public final Long getId() {
        return id;
    }

    public final Integer getType() {
        return type;
    }

    public final void setAds(List<? extends AdDto> ads) {
        this.ads = ads;
    }

    public final void setCategory(CategoryDto category) {
        this.category = category;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
