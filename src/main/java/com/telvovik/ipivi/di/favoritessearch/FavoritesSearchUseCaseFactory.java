/*
 * Supplies a FavoriteSearchUseCase by fetching a FavoriteSearchRepository from its provider and
 * running it through FavoritesSearchModule.provideFavoritesSearchUseCase via a static proxy. The
 * module wraps the repository in a new FavoriteSearchRepositoryImpl. Each get() call therefore
 * returns a distinct use case around whatever repository the provider yields.
 */
package com.telvovik.ipivi.di.favoritessearch;

import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesSearchUseCaseFactory implements Factory<FavoriteSearchUseCase> {
  private final FavoritesSearchModule module;

  /**
   * Asked once per get(); if it returns null, the module's parameter check throws before any use
   * case exists.
   */
  private final Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider;

  public FavoritesSearchUseCaseFactory(
      FavoritesSearchModule module,
      Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider) {
    this.module = module;
    this.favoritesSearchRepositoryProvider = favoritesSearchRepositoryProvider;
  }

  @Override
  public FavoriteSearchUseCase get() {
    return proxyProvideFavoritesSearchUseCase(module, favoritesSearchRepositoryProvider.get());
  }

  public static FavoritesSearchUseCaseFactory create(
      FavoritesSearchModule module,
      Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider) {
    return new FavoritesSearchUseCaseFactory(module, favoritesSearchRepositoryProvider);
  }

  /**
   * Proxies {@link FavoritesSearchModule#provideFavoritesSearchUseCase(FavoriteSearchRepository)}.
   */
  public static FavoriteSearchUseCase proxyProvideFavoritesSearchUseCase(
      FavoritesSearchModule instance, FavoriteSearchRepository favoritesSearchRepository) {
    // The null check here guards the return value, complementing the module's own check on its
    // input.
    return Preconditions.checkNotNull(
        instance.provideFavoritesSearchUseCase(favoritesSearchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
