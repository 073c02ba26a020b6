/*
 * Exposes the coupon endpoints as Singles. getCoupons maps the list response through
 * CouponListMapper. addCoupon wraps the code in an AddCouponRequest and maps the reply through
 * AddCouponMapper. Exceptions thrown by either mapper reach subscribers as Single errors.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.data.remote.dto.AddCouponRequest;

import java.util.List;

import com.telvovik.ipivi.api.ApiService;

public final class CouponRepository {
  private final ApiService restService;

  public CouponRepository(ApiService restService) {
    super();
    this.restService = restService;
  }

  public final io.reactivex.Single<List<CouponModel>> getCoupons() {
    io.reactivex.Single<List<CouponModel>> single = restService
            .getUserPromoCoupons()
            .map(CouponListMapper.INSTANCE);
    return single;
  }

  public final io.reactivex.Single<CouponModel> addCoupon(String couponCode) {
    io.reactivex.Single<CouponModel> single = restService
            .addUserCoupon(new AddCouponRequest(couponCode))
            .map(AddCouponMapper.INSTANCE);
    return single;
  }
}
