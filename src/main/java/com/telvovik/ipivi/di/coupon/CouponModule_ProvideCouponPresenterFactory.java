/*
 * Supplies a BaseCouponPresenter on demand. get pulls a CouponService and an AnalyticsService from
 * their providers and hands them to CouponModule.provideCouponPresenter. The constructor and
 * create only store the module and the providers, so nothing is resolved or built until get runs.
 * Each get yields a new presenter, because the module constructs one on every call.
 */
package com.telvovik.ipivi.di.coupon;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;
import com.telvovik.ipivi.usecase.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponModule_ProvideCouponPresenterFactory implements Factory<BaseCouponPresenter> {
  private final CouponModule module;
  private final Provider<CouponService> couponUseCaseProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CouponModule_ProvideCouponPresenterFactory(
      CouponModule module,
      Provider<CouponService> couponUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static CouponModule_ProvideCouponPresenterFactory create(
      CouponModule module,
      Provider<CouponService> couponUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CouponModule_ProvideCouponPresenterFactory(module, couponUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the presenter without providers, and
   * still applies the null check.
   */
  public static BaseCouponPresenter provideCouponPresenter(
      CouponModule module, CouponService couponUseCase, AnalyticsService analyticsService) {
    BaseCouponPresenter presenter = module.provideCouponPresenter(couponUseCase, analyticsService);
    // A null from the module is rejected with a NullPointerException carrying this message, so
    // callers never receive null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BaseCouponPresenter get() {
    // The providers are queried left to right on every call, the use case first and then
    // analytics.
    return provideCouponPresenter(module, couponUseCaseProvider.get(), analyticsServiceProvider.get());
  }
}
