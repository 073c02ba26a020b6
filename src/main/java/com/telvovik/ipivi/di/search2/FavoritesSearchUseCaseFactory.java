/*
 * Wraps SearchModule.provideFavoritesSearchUseCase as a Dagger Factory. get() reads a
 * FavoriteSearchRepository from the stored provider, and the module wraps it in a
 * FavoriteSearchRepositoryImpl. The result is returned as a FavoriteSearchUseCase after a null
 * check.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesSearchUseCaseFactory implements Factory<FavoriteSearchUseCase> {
  private final SearchModule module;

  private final Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider;

  public FavoritesSearchUseCaseFactory(SearchModule module,
      Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider) {
    this.module = module;
    this.favoritesSearchRepositoryProvider = favoritesSearchRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call yields a new wrapper around whatever repository the
   * provider returns.
   */
  @Override
  public FavoriteSearchUseCase get() {
    return proxyProvideFavoritesSearchUseCase(module, favoritesSearchRepositoryProvider.get());
  }

  public static FavoritesSearchUseCaseFactory create(SearchModule module,
      Provider<FavoriteSearchRepository> favoritesSearchRepositoryProvider) {
    return new FavoritesSearchUseCaseFactory(module, favoritesSearchRepositoryProvider);
  }

  /**
   * A null module throws before the call, and a null result makes checkNotNull throw its message.
   */
  public static FavoriteSearchUseCase proxyProvideFavoritesSearchUseCase(SearchModule instance,
      FavoriteSearchRepository favoritesSearchRepository) {
    return Preconditions.checkNotNull(instance.provideFavoritesSearchUseCase(favoritesSearchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
