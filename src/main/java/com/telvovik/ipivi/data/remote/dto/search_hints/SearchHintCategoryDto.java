/*
 * Gson DTO with a boxed Long id and a name, both null when their JSON keys are absent. The setters
 * allow building one by hand.
 */
package com.telvovik.ipivi.data.remote.dto.search_hints;

import com.google.gson.annotations.SerializedName;

/**
 * A category suggested for the typed query, to search the query within it.
 */
public final class SearchHintCategoryDto {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
