/*
 * Adapts SelectCouponModule.provideSelectCouponPresenter to Dagger's Factory interface. The
 * factory stores the module, an AnalyticsService provider and a DisplayNameProvider provider.
 * get() resolves both and lets the module build the presenter, and a static proxy rejects a null
 * result.
 */
package com.telvovik.ipivi.di.selectcoupon;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter;
import com.telvovik.ipivi.usecase.DisplayNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectCouponPresenterFactory implements Factory<SelectCouponPresenter> {
  private final SelectCouponModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DisplayNameProvider> selectCouponUseCaseProvider;

  public SelectCouponPresenterFactory(SelectCouponModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DisplayNameProvider> selectCouponUseCaseProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.selectCouponUseCaseProvider = selectCouponUseCaseProvider;
  }

  /**
   * The analytics provider is asked before the name provider, following the module's parameter
   * order, and both are asked on every call.
   */
  @Override
  public SelectCouponPresenter get() {
    return proxyProvideSelectCouponPresenter(module, analyticsServiceProvider.get(), selectCouponUseCaseProvider.get());
  }

  public static SelectCouponPresenterFactory create(SelectCouponModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DisplayNameProvider> selectCouponUseCaseProvider) {
    return new SelectCouponPresenterFactory(module, analyticsServiceProvider, selectCouponUseCaseProvider);
  }

  /**
   * A null module throws on the call, and a null presenter makes checkNotNull throw with the given
   * message.
   */
  public static SelectCouponPresenter proxyProvideSelectCouponPresenter(SelectCouponModule instance,
      AnalyticsService analyticsService, DisplayNameProvider selectCouponUseCase) {
    return Preconditions.checkNotNull(instance.provideSelectCouponPresenter(analyticsService, selectCouponUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
