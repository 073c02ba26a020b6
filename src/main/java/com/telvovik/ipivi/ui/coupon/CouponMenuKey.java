/*
 * Keys naming the coupon form's validated fields; only the coupon code.
 */
package com.telvovik.ipivi.ui.coupon;

public enum CouponMenuKey {
    COUPON_CODE
}
