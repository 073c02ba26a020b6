/*
 * Declares coupon access: loading the coupon list, loading one coupon for a menu item, and reading
 * the filter title.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.ui.coupon.CouponMenuViewModel;

import java.util.List;

import io.reactivex.Single;

public abstract interface CouponService
{
  public abstract Single<List<CouponModel>> getCoupons(boolean paramBoolean);
  
  public abstract Single<CouponModel> getCoupon(CouponMenuViewModel paramCouponMenuViewModel);
  
  /**
   * Unlike the other two methods, the title is returned directly rather than through a Single.
   */
  public abstract String getCouponFilterTitle();
}
