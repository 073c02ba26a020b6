/*
 * Holds the two integer values Gson reads from "coupon_discount_amount" and
 * "coupon_discount_type".
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class CouponDiscountDto {
    /**
     * Both fields are primitive ints, so a key missing from the JSON leaves 0, not null.
     */
    @SerializedName("coupon_discount_amount")
    private int couponDiscountAmount;
    @SerializedName("coupon_discount_type")
    private int couponDiscountType;

    public final int getCouponDiscountAmount() {
        return this.couponDiscountAmount;
    }

    public final void setCouponDiscountAmount(int couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public final int getCouponDiscountType() {
        return this.couponDiscountType;
    }

    public final void setCouponDiscountType(int couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }
}
