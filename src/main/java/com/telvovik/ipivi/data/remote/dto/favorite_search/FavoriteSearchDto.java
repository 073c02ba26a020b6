/*
 * Gson-mapped saved search. The JSON keys data, id, created_at and search_name are stored in
 * jsonData, searchId, createdAt and searchName; the data value and the creation time are both kept
 * as unparsed strings.
 */
package com.telvovik.ipivi.data.remote.dto.favorite_search;

import com.google.gson.annotations.SerializedName;

public final class FavoriteSearchDto {
    @SerializedName("data")
    private String jsonData;

    /**
     * A boxed Long, so a response without an id leaves this null rather than 0.
     */
    @SerializedName("id")
    private Long searchId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("search_name")
    private String searchName;


    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getJsonData() {
        return this.jsonData;
    }

    public final Long getSearchId() {
        return this.searchId;
    }

    public final String getSearchName() {
        return this.searchName;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public final void setSearchId(Long searchId) {
        this.searchId = searchId;
    }

    public final void setSearchName(String searchName) {
        this.searchName = searchName;
    }

}
