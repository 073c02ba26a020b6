/*
 * Holds one location as Gson reads it: an id, a name, a parent id, a position and a sort value.
 * All five fields are boxed, so keys missing from the JSON stay null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class LocationDto {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("parent_id")
    private Long parentId;
    /**
     * "position" and "sort" are separate JSON keys with separate fields, so filling one never sets
     * the other.
     */
    @SerializedName("position")
    private Integer position;
    @SerializedName("sort")
    private Integer sort;

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Long getParentId() {
        return this.parentId;
    }

    public final void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final Integer getSort() {
        return this.sort;
    }

    public final void setSort(Integer sort) {
        this.sort = sort;
    }
}
