package com.telvovik.ipivi.di.coupon;

import com.telvovik.ipivi.repository.CouponRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.CouponService;

import f.c.b_2;
import f.c.c_2;
import i.a.a_2;

/**
 * Builds a CouponService through CouponModule. The repository and the AuthRepository are fetched
 * again on every get().
 */
public final class CouponModule_ProvideCouponUseCaseFactory implements b_2<CouponService> {
  private final CouponModule module;
  private final a_2<CouponRepository> couponRepositoryProvider;
  private final a_2<AuthRepository> sessionKeeperServiceProvider;

  public CouponModule_ProvideCouponUseCaseFactory(
      CouponModule module,
      a_2<CouponRepository> couponRepositoryProvider,
      a_2<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  public static CouponModule_ProvideCouponUseCaseFactory create(
      CouponModule module,
      a_2<CouponRepository> couponRepositoryProvider,
      a_2<AuthRepository> sessionKeeperServiceProvider) {
    return new CouponModule_ProvideCouponUseCaseFactory(module, couponRepositoryProvider, sessionKeeperServiceProvider);
  }

  /**
   * The AuthRepository is called sessionKeeperService here. Go by its type, not that name.
   */
  public static CouponService provideCouponUseCase(
      CouponModule module, CouponRepository couponRepository, AuthRepository sessionKeeperService) {
    CouponService useCase = module.provideCouponUseCase(couponRepository, sessionKeeperService);
    c_2.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public CouponService get() {
    // Nothing is cached, so every call returns a new CouponFormService. The repository provider is
    // read before the AuthRepository provider.
    return provideCouponUseCase(module, couponRepositoryProvider.get(), sessionKeeperServiceProvider.get());
  }
}
