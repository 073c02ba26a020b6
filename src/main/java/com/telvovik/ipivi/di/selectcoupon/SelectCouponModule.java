/*
 * Builds the coupon selection presenter and its DisplayNameProvider. The provider is a
 * SessionIdProvider over an AuthRepository. The presenter takes it together with an
 * AnalyticsService, so the provider has to be built first.
 */
package com.telvovik.ipivi.di.selectcoupon;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenterImpl;
import com.telvovik.ipivi.usecase.DisplayNameProvider;
import com.telvovik.ipivi.usecase.SessionIdProvider;

public final class SelectCouponModule {

    public final DisplayNameProvider provideSelectCouponUseCase(AuthRepository sessionKeeperService) {
        return new SessionIdProvider(sessionKeeperService);
    }

    /**
     * Each call returns a new SelectCouponPresenterImpl.
     */
    public final SelectCouponPresenter provideSelectCouponPresenter(AnalyticsService analyticsService,
                                                                    DisplayNameProvider selectCouponUseCase) {
        return new SelectCouponPresenterImpl(analyticsService, selectCouponUseCase);
    }
}
