package com.telvovik.ipivi.di.selectcoupon;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DisplayNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks for the AuthRepository once and wraps it in a new SessionIdProvider.
 */
public final class SelectCouponModule_ProvideSelectCouponUseCaseFactory implements Factory<DisplayNameProvider> {
  private final SelectCouponModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public SelectCouponModule_ProvideSelectCouponUseCaseFactory(SelectCouponModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public DisplayNameProvider get() {
    return proxyProvideSelectCouponUseCase(module, sessionKeeperServiceProvider.get());
  }

  public static SelectCouponModule_ProvideSelectCouponUseCaseFactory create(SelectCouponModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new SelectCouponModule_ProvideSelectCouponUseCaseFactory(module, sessionKeeperServiceProvider);
  }

  public static DisplayNameProvider proxyProvideSelectCouponUseCase(SelectCouponModule instance,
      AuthRepository sessionKeeperService) {
    // Fails at once with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideSelectCouponUseCase(sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
