/*
 * Mutable Gson model of one specification value attached to an ad: the chosen filter's id and
 * name, plus the id and name of its group and that group's parent id. Each field is boxed or a
 * string and is null when its camelCase key is missing.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SpecificationInAdDto {
    @SerializedName("filterGroupId")
    private Long filterGroupId;
    @SerializedName("filterGroupName")
    private String filterGroupName;
    /**
     * Only the parent group's id is carried; there is no parent name field.
     */
    @SerializedName("filterGroupParentId")
    private Long filterGroupParentId;
    /**
     * Identifies the chosen filter inside the group given by filterGroupId.
     */
    @SerializedName("filterId")
    private Long filterId;
    @SerializedName("filterName")
    private String filterName;

    public final Long getFilterGroupId() {
        return this.filterGroupId;
    }

    public final String getFilterGroupName() {
        return this.filterGroupName;
    }

    public final Long getFilterGroupParentId() {
        return this.filterGroupParentId;
    }

    public final Long getFilterId() {
        return this.filterId;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final void setFilterGroupId(Long filterGroupId) {
        this.filterGroupId = filterGroupId;
    }

    public final void setFilterGroupName(String filterGroupName) {
        this.filterGroupName = filterGroupName;
    }

    public final void setFilterGroupParentId(Long filterGroupParentId) {
        this.filterGroupParentId = filterGroupParentId;
    }

    public final void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public final void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
