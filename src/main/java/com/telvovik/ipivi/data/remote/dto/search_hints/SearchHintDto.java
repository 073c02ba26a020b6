/*
 * Search hint response. Gson fills the ads and categories lists from the JSON arrays of those
 * keys, mapping elements to SearchHintAdDto and SearchHintCategoryDto; an absent key leaves its
 * list null.
 */
package com.telvovik.ipivi.data.remote.dto.search_hints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchHintDto {
    @SerializedName("ads")
    private List<SearchHintAdDto> ads;

    @SerializedName("categories")
    private List<SearchHintCategoryDto> categories;

    public final List<SearchHintAdDto> getAds() {
        return this.ads;
    }

    public final List<SearchHintCategoryDto> getCategories() {
        return this.categories;
    }

    public final void setAds(List<SearchHintAdDto> list) {
        this.ads = list;
    }

    public final void setCategories(List<SearchHintCategoryDto> list) {
        this.categories = list;
    }

}
