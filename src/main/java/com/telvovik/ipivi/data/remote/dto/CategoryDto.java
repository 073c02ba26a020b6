/*
 * Describes one category as Gson maps it: an id, a parent id, a name, two image strings, a
 * position, a free-price flag, a listing count and an event name.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Сущность категории
 */
final public class CategoryDto {

    /**
     * The ads_count key maps to adCount, which is boxed and so null when absent.
     */
    @SerializedName("ads_count")
    private Integer adCount;

    @SerializedName("fb_event")
    private String fbEvent;

    /**
     * This is primitive, so a missing free_price key reads as false.
     */
    @SerializedName("free_price")
    private boolean freePrice;

    @SerializedName("id")
    private Long id;

    /**
     * The image and photo keys are kept as two separate strings, and neither falls back to the
     * other.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    /**
     * Points to another category by id, but this class keeps no tree and does no lookup.
     */
    @SerializedName("parent_id")
    private Long parentId;

    @SerializedName("photo")
    private String photo;

    @SerializedName("position")
    private Integer position;

    public final Integer getAdCount() {
        return adCount;
    }

    public final String getFbEvent() {
        return fbEvent;
    }

    public final boolean getFreePrice() {
        return freePrice;
    }

    public final Long getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final Long getParentId() {
        return parentId;
    }

    public final String getPhoto() {
        return photo;
    }

    public final Integer getPosition() {
        return position;
    }

    public final void setAdCount(Integer adCount) {
        this.adCount = adCount;
    }

    public final void setFbEvent(String fbEvent) {
        this.fbEvent = fbEvent;
    }

    public final void setFreePrice(boolean freePrice) {
        this.freePrice = freePrice;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Lists every field except fbEvent and ends with a newline, so a printed list shows one
     * category per line.
     */
    public String toString() {
        return "CategoryDto(id=" + id + ", parentId=" + parentId + ", name=" + name + ", photo=" + photo + ", image=" + image + ", position=" + position + ", freePrice=" + freePrice + ", adCount=" + adCount + ")\n";
    }
}
