/*
 * Mutable Gson model of a featured category entry: the nested CategoryDto, an image, a view total
 * and a type. Each is null when its key is absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class TopCategoryDto {
    @SerializedName("category")
    private CategoryDto category;
    @SerializedName("image")
    private String image;
    /**
     * Held as a String, so the view total must be parsed before any arithmetic.
     */
    @SerializedName("total_count_views")
    private String totalCountViews;
    /**
     * Also a plain string; no set of allowed values is checked here.
     */
    @SerializedName("type")
    private String type;

    public final CategoryDto getCategory() {
        return this.category;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTotalCountViews() {
        return this.totalCountViews;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCategory(CategoryDto category) {
        this.category = category;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTotalCountViews(String totalCountViews) {
        this.totalCountViews = totalCountViews;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
