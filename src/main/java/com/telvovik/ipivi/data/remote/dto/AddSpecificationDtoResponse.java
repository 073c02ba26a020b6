/*
 * Holds one characteristic record as Gson reads it: the listing id, filter and filter-content ids,
 * the value text, and creation and update stamps with their author ids. All fields are boxed, so
 * absent keys read as null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность характеристики товара
 */
public final class AddSpecificationDtoResponse {

    /**
     * The created_at key lands in a field named created, which is read through getCreated.
     */
    @SerializedName("created_at")
    private Long created;

    /**
     * The author ids are boxed Longs and stay null when their keys are missing.
     */
    @SerializedName("created_by")
    private Long createdById;

    @SerializedName("filter_content_id")
    private Long filterContentId;

    @SerializedName("filter_id")
    private Long filterId;

    /**
     * The value is kept as text, and this class does no parsing of it.
     */
    @SerializedName("filter_value")
    private String filterValue;

    @SerializedName("id")
    private Long id;

    /**
     * The ad_id key maps to idAd, so keep the annotation unchanged if the field is renamed.
     */
    @SerializedName("ad_id")
    private Long idAd;

    @SerializedName("updated_at")
    private Long updatedAt;

    @SerializedName("updated_by")
    private Long updatedById;

    public final Long getCreated() {
        return created;
    }

    public final Long getCreatedById() {
        return createdById;
    }

    public final Long getFilterContentId() {
        return filterContentId;
    }

    public final Long getFilterId() {
        return filterId;
    }

    public final String getFilterValue() {
        return filterValue;
    }

    public final Long getId() {
        return id;
    }

    public final Long getIdAd() {
        return idAd;
    }

    public final Long getUpdatedAt() {
        return updatedAt;
    }

    public final Long getUpdatedById() {
        return updatedById;
    }

    public final void setCreated(Long created) {
        this.created = created;
    }

    public final void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public final void setFilterContentId(Long filterContentId) {
        this.filterContentId = filterContentId;
    }

    public final void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setIdAd(Long idAd) {
        this.idAd = idAd;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }
}
