/*
 * Produces a FavoriteAdRepository by pulling an AuthRepository, an AdRepository and a
 * ShareAppService from their providers and passing them to the module's
 * provideFavoriteAdRepository. The static provideFavoriteAdRepository wraps the module call in a
 * null check, and get routes through it, so both paths share that check. Dependencies are held
 * only as providers, so nothing is resolved until get runs.
 */
package com.telvovik.ipivi.di.myads;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.FavoriteAdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyAdsUseCaseFactory implements Factory<FavoriteAdRepository> {
  /**
   * A null module is not caught at construction; it surfaces as NullPointerException only when get
   * runs.
   */
  private final MyAdsModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ShareAppService> shareAppServiceProvider;

  public MyAdsUseCaseFactory(
      MyAdsModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.shareAppServiceProvider = shareAppServiceProvider;
  }

  @Override
  public FavoriteAdRepository get() {
    // The auth, ad and share providers are queried in that order on every call, and this class
    // caches none of their results.
    return provideFavoriteAdRepository(
        module,
        sessionKeeperServiceProvider.get(),
        adRepositoryProvider.get(),
        shareAppServiceProvider.get());
  }

  public static MyAdsUseCaseFactory create(
      MyAdsModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    // Equivalent to the constructor; it stores the providers without calling them.
    return new MyAdsUseCaseFactory(
        module, sessionKeeperServiceProvider, adRepositoryProvider, shareAppServiceProvider);
  }

  public static FavoriteAdRepository provideFavoriteAdRepository(
      MyAdsModule module,
      AuthRepository sessionKeeperService,
      AdRepository adRepository,
      ShareAppService shareAppService) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideFavoriteAdRepository(sessionKeeperService, adRepository, shareAppService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
