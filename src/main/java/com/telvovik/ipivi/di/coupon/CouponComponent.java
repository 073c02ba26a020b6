/*
 * Exposes a single accessor that hands out the coupon screen's presenter.
 */
package com.telvovik.ipivi.di.coupon;

import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;

public interface CouponComponent {
    BaseCouponPresenter presenter();
}
