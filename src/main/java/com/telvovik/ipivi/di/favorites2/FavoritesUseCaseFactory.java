/*
 * Supplies an AdListSource by taking an AdRepository from its provider and passing it to
 * FavoritesModule.provideFavoritesUseCase through a static proxy. The module wraps the repository
 * in a new FavoriteAdsInteractor, and the proxy throws NullPointerException rather than return
 * null. No instance is kept, so every get() call builds a fresh one.
 */
package com.telvovik.ipivi.di.favorites2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.AdListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesUseCaseFactory implements Factory<AdListSource> {
  private final FavoritesModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  public FavoritesUseCaseFactory(
      FavoritesModule module, Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdListSource get() {
    // The repository is fetched anew on each call, so the provider controls whether interactors
    // share one repository.
    return proxyProvideFavoritesUseCase(module, adRepositoryProvider.get());
  }

  public static FavoritesUseCaseFactory create(
      FavoritesModule module, Provider<AdRepository> adRepositoryProvider) {
    return new FavoritesUseCaseFactory(module, adRepositoryProvider);
  }

  /** Proxies {@link FavoritesModule#provideFavoritesUseCase(AdRepository)}. */
  public static AdListSource proxyProvideFavoritesUseCase(
      FavoritesModule instance, AdRepository adRepository) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesUseCase(adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
