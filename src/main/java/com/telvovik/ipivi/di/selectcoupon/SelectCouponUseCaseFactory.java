/*
 * Wraps SelectCouponModule.provideSelectCouponUseCase as a Dagger Factory. get() reads an
 * AuthRepository from the stored provider, and the module wraps it in a SessionIdProvider. The
 * result comes back as a DisplayNameProvider after a null check.
 */
package com.telvovik.ipivi.di.selectcoupon;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DisplayNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectCouponUseCaseFactory implements Factory<DisplayNameProvider> {
  private final SelectCouponModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public SelectCouponUseCaseFactory(SelectCouponModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public DisplayNameProvider get() {
    return proxyProvideSelectCouponUseCase(module, sessionKeeperServiceProvider.get());
  }

  /**
   * Same as calling the constructor. Nothing is checked, so a null module or provider first fails
   * inside get().
   */
  public static SelectCouponUseCaseFactory create(SelectCouponModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new SelectCouponUseCaseFactory(module, sessionKeeperServiceProvider);
  }

  /**
   * A null from the module makes checkNotNull throw its message.
   */
  public static DisplayNameProvider proxyProvideSelectCouponUseCase(SelectCouponModule instance,
      AuthRepository sessionKeeperService) {
    return Preconditions.checkNotNull(instance.provideSelectCouponUseCase(sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
