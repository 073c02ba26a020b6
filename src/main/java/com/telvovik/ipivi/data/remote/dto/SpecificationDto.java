/*
 * Mutable Gson model of a specification filter tree. Each node has an id, name and type, and nests
 * its child nodes as more SpecificationDto objects under "filters", so one parse yields the whole
 * tree.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SpecificationDto {
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("filters")
    private List<SpecificationDto> children;
    /**
     * Read as sent; nothing here checks it against the children list.
     */
    @SerializedName("hasChildren")
    private boolean hasChildren;
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    /**
     * Like hasChildren, this is a primitive boolean, so a missing key reads as false rather than
     * null.
     */
    @SerializedName("required")
    private boolean required;
    @SerializedName("type")
    private Integer type;

    public final List<SpecificationDto> getChildren() {
        return this.children;
    }

    public final boolean getHasChildren() {
        return this.hasChildren;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setChildren(List<SpecificationDto> children) {
        this.children = children;
    }

    public final void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
