package com.telvovik.ipivi.di.selectcoupon;

import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter;

/**
 * Provider for [SelectCouponPresenter].
 *
 */
public interface SelectCouponComponent {

    /**
     * Returns the coupon selection presenter; the implementing component sets its lifetime.
     */
    SelectCouponPresenter presenter();
}
