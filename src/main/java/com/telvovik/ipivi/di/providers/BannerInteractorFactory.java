/*
 * Supplies StartBannerRepository. get() resolves a BannerRepository and an AuthRepository from
 * their providers, and AppModule.provideBannerInteractor wraps them in a BannerInteractor.
 * create() builds the factory from providers, while the static provideBannerInteractor is for
 * callers that already hold both instances.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerInteractorFactory implements Factory<StartBannerRepository> {
  private final AppModule module;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public BannerInteractorFactory(AppModule module,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public StartBannerRepository get() {
    // The banner provider is resolved before the session provider, and both are asked again on
    // every get().
    return provideBannerInteractor(module, bannerRepositoryProvider.get(), sessionKeeperServiceProvider.get());
  }

  public static StartBannerRepository provideBannerInteractor(AppModule module,
      BannerRepository bannerRepository, AuthRepository sessionKeeperService) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBannerInteractor(bannerRepository, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BannerInteractorFactory create(AppModule module,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new BannerInteractorFactory(module, bannerRepositoryProvider, sessionKeeperServiceProvider);
  }
}
