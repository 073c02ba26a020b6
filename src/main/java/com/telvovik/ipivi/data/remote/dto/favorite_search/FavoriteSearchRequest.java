/*
 * Gson body with two nullable strings under search_name and data. The filter travels as one JSON
 * string inside data, so it ends up encoded a second time when the body is serialized.
 */
package com.telvovik.ipivi.data.remote.dto.favorite_search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Body of favorite-search/create: the name the user gave the search and its filter as JSON, under
 * the same keys FavoriteSearchDto reads back.
 */
public final class FavoriteSearchRequest {
    @SerializedName("search_name")
    private String searchName;
    @SerializedName("data")
    private String data;

    /**
     * Nothing here checks that data parses as JSON.
     */
    public FavoriteSearchRequest(String searchName, String data) {
        this.searchName = searchName;
        this.data = data;
    }

    // Applies null for each argument whose bit is set in mask
    public FavoriteSearchRequest(String searchName, String data, int mask, DefaultConstructorMarker marker) {
        // Mask 2 nulls data and keeps searchName, and mask 3 nulls both. The marker is not read.
        this((mask & 1) != 0 ? null : searchName, (mask & 2) != 0 ? null : data);
    }

    public final String getSearchName() {
        return this.searchName;
    }

    public final String getData() {
        return this.data;
    }

    public final void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
