/*
 * Mutable Gson model of one purchasable service: its price, optional discount and coupon,
 * duration, count limit, images and whether it is required. Every field is boxed or a reference,
 * so any key missing from the JSON reads back as null rather than zero or false. Callers must
 * null-check each getter.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class ServiceDto {
    /**
     * Separate from photo; filled from "background_image".
     */
    @SerializedName("background_image")
    private String backgroundImage;
    /**
     * Boxed Long: null means the server sent no cost, which is distinct from a cost of zero.
     */
    @SerializedName("cost")
    private Long cost;
    /**
     * Nested object parsed from the "coupon" key into CouponDiscountDto; null when absent.
     */
    @SerializedName("coupon")
    private CouponDiscountDto couponDiscount;
    @SerializedName("description")
    private String description;
    @SerializedName("discount")
    private Integer discount;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("id")
    private Long id;
    /**
     * Boxed, so an absent "max_count" reads as null, not zero.
     */
    @SerializedName("max_count")
    private Integer maxCount;
    @SerializedName("name")
    private String name;
    /**
     * The field is named photo but is read from and written to the JSON key "image". The getter
     * and setter follow the field name.
     */
    @SerializedName("image")
    private String photo;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("required")
    private Boolean required;
    /**
     * Google Play product id, set for services sold as a Play subscription.
     */
    @SerializedName("sku_id")
    private String skuId;

    public final String getSkuId() {
        return this.skuId;
    }

    public final void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final Long getCost() {
        return this.cost;
    }

    public final CouponDiscountDto getCouponDiscount() {
        return this.couponDiscount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDiscount() {
        return this.discount;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getMaxCount() {
        return this.maxCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Boolean getRequired() {
        return this.required;
    }

    public final void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setCost(Long cost) {
        this.cost = cost;
    }

    public final void setCouponDiscount(CouponDiscountDto couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setRequired(Boolean required) {
        this.required = required;
    }
}
