/*
 * Declares what the coupon screen can be told beyond BaseView: loading and progress indicators,
 * validation errors, a successfully added coupon, and the coupon list.
 */
package com.telvovik.ipivi.ui.coupon;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface CouponView extends BaseView {

    void showLoadingCouponList(boolean isLoading);

    void showProgressDialog(boolean isShowDialog);

    void showValidationError(CouponMenuViewModel validationError);

    void showSuccessAddCoupon(CouponModel couponModel);

    void setCoupons(List<CouponModel> couponModelList);
}
