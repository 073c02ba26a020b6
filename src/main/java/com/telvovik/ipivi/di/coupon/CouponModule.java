/*
 * Builds the coupon feature in two steps: a CouponFormService over the coupon repository and the
 * auth repository, then a CouponPresenter over that service and the analytics service. The first
 * method's result is the service the second method takes, so the use case has to exist before the
 * presenter can be built. Each call constructs a new object.
 */
package com.telvovik.ipivi.di.coupon;

import com.telvovik.ipivi.repository.CouponRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;
import com.telvovik.ipivi.ui.coupon.CouponPresenter;
import com.telvovik.ipivi.usecase.CouponFormService;
import com.telvovik.ipivi.usecase.CouponService;

import kotlin.jvm.internal.Intrinsics;

public final class CouponModule {

    public final CouponService provideCouponUseCase(CouponRepository couponRepository,
                                                    AuthRepository sessionKeeperService) {
        // Each argument is checked before use, and a null throws with the parameter's name, so a
        // missing dependency fails here rather than inside the built object.
        Intrinsics.checkParameterIsNotNull(couponRepository, "couponRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        return new CouponFormService(couponRepository, sessionKeeperService);
    }

    public final BaseCouponPresenter provideCouponPresenter(CouponService couponUseCase,
                                                            AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(couponUseCase, "couponUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new CouponPresenter(couponUseCase, analyticsService);
    }

}
