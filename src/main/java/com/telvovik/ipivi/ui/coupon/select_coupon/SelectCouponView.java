/*
 * Screen contract for coupon selection: the presenter marks a coupon as selected, or closes the
 * screen and returns a coupon.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.coupon.CouponModel;

public interface SelectCouponView extends BaseView {
    void closeScreenWithResult(CouponModel couponModel);

    void setSelectedCouponModel(CouponModel couponModel);
}
