/*
 * Declares the three actions the selection screen calls: choosing a coupon, from a list tap or the
 * intent, and the two OK paths, refresh and confirm.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.coupon.CouponModel;

public abstract class SelectCouponPresenter extends BasePresenter<SelectCouponView> {
    public abstract void selectCoupon(CouponModel couponModel);

    public abstract void refresh();

    public abstract void confirm();
}
