/*
 * Carries one listing as Gson maps it from JSON, with each snake_case key bound to a camelCase
 * field through its annotation. Every field is a boxed or reference type, so any key the server
 * leaves out stays null rather than becoming zero or false, and callers must check before
 * unboxing. The class is not final, so a richer listing type can add fields while reusing these.
 * The getters and setters only read and write fields; nothing here validates or derives a value.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Сущность объявления
 */
public class AdDto {

    /**
     * The element type is AttributesAdDto, and the list is null, not empty, when the attributes
     * key is absent.
     */
    @SerializedName("attributes")
    private List<AttributesAdDto> attributes;

    @SerializedName("category_id")
    private Long categoryId;

    @SerializedName("cost")
    private Long cost;

    @SerializedName("count_views")
    private Long countViews;

    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("expires_at")
    private Long expiresAt;

    /**
     * The favorite flag and favorite_id below are separate fields, and either may be null whatever
     * the other holds.
     */
    @SerializedName("favorite")
    private Boolean favorite;

    @SerializedName("favorite_id")
    private Long favoriteId;

    @SerializedName("highlight")
    private Boolean highlight;

    @SerializedName("id")
    private Long id;

    /**
     * The field keeps the is prefix of its key, so its getter is isMessage() and its setter is
     * setMessage(), unlike the get/set pairs elsewhere. The same holds for the three flags below.
     */
    @SerializedName("is_message")
    private Boolean isMessage;

    @SerializedName("is_paid")
    private Boolean isPaid;

    @SerializedName("is_parsed")
    private Boolean isParsed;

    @SerializedName("is_phone")
    private Boolean isPhone;

    /**
     * Both the nested location object and location_id are mapped, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("location")
    private LocationDto location;

    @SerializedName("location_id")
    private Long locationId;

    @SerializedName("name")
    private String name;

    @SerializedName("only_swapix")
    private Boolean onlySwapix;

    /**
     * The photos list holds PhotoDto elements and stays null when the key is missing.
     */
    @SerializedName("photos")
    private List<PhotoDto> photos;

    /**
     * price_type, status and status_user are raw integer codes passed through unchanged; this
     * class gives them no meaning and no range check.
     */
    @SerializedName("price_type")
    private Integer priceType;

    @SerializedName("remote_url")
    private String remoteUrl;

    @SerializedName("status")
    private Integer status;

    @SerializedName("status_user")
    private Integer statusUser;

    @SerializedName("user_id")
    private Long userId;

    public final List<AttributesAdDto> getAttributes() {
        return attributes;
    }

    public final Long getCategoryId() {
        return categoryId;
    }

    public final Long getCost() {
        return cost;
    }

    public final Long getCountViews() {
        return countViews;
    }

    public final Long getCreatedAt() {
        return createdAt;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final Long getExpiresAt() {
        return expiresAt;
    }

    public final Boolean getFavorite() {
        return favorite;
    }

    public final Long getFavoriteId() {
        return favoriteId;
    }

    public final Boolean getHighlight() {
        return highlight;
    }

    public final Long getId() {
        return id;
    }

    public final LocationDto getLocation() {
        return location;
    }

    public final Long getLocationId() {
        return locationId;
    }

    public final String getName() {
        return name;
    }

    public final Boolean getOnlySwapix() {
        return onlySwapix;
    }

    public final List<PhotoDto> getPhotos() {
        return photos;
    }

    public final Integer getPriceType() {
        return priceType;
    }

    public final String getRemoteUrl() {
        return remoteUrl;
    }

    public final Integer getStatus() {
        return status;
    }

    public final Integer getStatusUser() {
        return statusUser;
    }

    public final Long getUserId() {
        return userId;
    }

    /**
     * Returns a Boolean that may be null, so using it directly in an if unboxes it and throws
     * NullPointerException when the key was missing.
     */
    public final Boolean isMessage() {
        return isMessage;
    }

    public final Boolean isPaid() {
        return isPaid;
    }

    public final Boolean isParsed() {
        return isParsed;
    }

    public final Boolean isPhone() {
        return isPhone;
    }

    public final void setAttributes(List<AttributesAdDto> attributes) {
        this.attributes = attributes;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCost(Long cost) {
        this.cost = cost;
    }

    public final void setCountViews(Long countViews) {
        this.countViews = countViews;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public final void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final void setHighlight(Boolean highlight) {
        this.highlight = highlight;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLocation(LocationDto location) {
        this.location = location;
    }

    public final void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * Writes isMessage; the setter name drops the is prefix while the getter keeps it.
     */
    public final void setMessage(Boolean message) {
        this.isMessage = message;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOnlySwapix(Boolean onlySwapix) {
        this.onlySwapix = onlySwapix;
    }

    public final void setPaid(Boolean paid) {
        this.isPaid = paid;
    }

    public final void setParsed(Boolean parsed) {
        this.isParsed = parsed;
    }

    public final void setPhone(Boolean phone) {
        this.isPhone = phone;
    }

    public final void setPhotos(List<PhotoDto> photos) {
        this.photos = photos;
    }

    public final void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public final void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setStatusUser(Integer statusUser) {
        this.statusUser = statusUser;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }
}
