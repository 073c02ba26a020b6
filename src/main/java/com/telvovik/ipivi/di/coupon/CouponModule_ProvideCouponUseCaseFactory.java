/*
 * Supplies a CouponService on demand by fetching a CouponRepository and an AuthRepository from
 * their providers and passing them to CouponModule.provideCouponUseCase. Construction only stores
 * references and all dependencies are resolved inside get, so a failing provider surfaces when get
 * is called, not at create. Each get returns a new CouponFormService, since the module builds one
 * per call.
 */
package com.telvovik.ipivi.di.coupon;

import com.telvovik.ipivi.repository.CouponRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponModule_ProvideCouponUseCaseFactory implements Factory<CouponService> {
  private final CouponModule module;
  private final Provider<CouponRepository> couponRepositoryProvider;
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public CouponModule_ProvideCouponUseCaseFactory(
      CouponModule module,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  public static CouponModule_ProvideCouponUseCaseFactory create(
      CouponModule module,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new CouponModule_ProvideCouponUseCaseFactory(module, couponRepositoryProvider, sessionKeeperServiceProvider);
  }

  /**
   * Static path for callers that already hold both instances; it goes through the same null check
   * as get.
   */
  public static CouponService provideCouponUseCase(
      CouponModule module, CouponRepository couponRepository, AuthRepository sessionKeeperService) {
    CouponService useCase = module.provideCouponUseCase(couponRepository, sessionKeeperService);
    // A null from the module is rejected with a NullPointerException carrying this message.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public CouponService get() {
    // The repository provider is read before the auth provider, matching the parameter order of
    // provideCouponUseCase.
    return provideCouponUseCase(module, couponRepositoryProvider.get(), sessionKeeperServiceProvider.get());
  }
}
