/*
 * Carries one coupon as Gson reads it, with its id, code, name, description, type and two status
 * flags. The JSON key names differ from several Java names, as the annotations show.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class CouponDto {
    /**
     * The JSON key "activated" fills isActivated, while "coupon_status" fills isActive, so the two
     * flags come from separate keys.
     */
    @SerializedName("activated")
    private Boolean isActivated;
    @SerializedName("coupon_status")
    private Boolean isActive;
    @SerializedName("coupon_code")
    private String code;
    @SerializedName("coupon_id")
    private Long couponId;
    @SerializedName("coupon_name")
    private String couponName;
    @SerializedName("coupon_description")
    private String description;
    /**
     * All fields are boxed types, so any key missing from the JSON stays null.
     */
    @SerializedName("coupon_type")
    private Integer type;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final Long getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns a Boolean that may be null, so callers must check it before unboxing or an unchecked
     * `if` throws NullPointerException.
     */
    public final Boolean isActivated() {
        return this.isActivated;
    }

    public final void setActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
