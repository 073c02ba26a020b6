/*
 * Supplies a FavoritesSearchPresenter on each get(). It resolves a FavoriteSearchUseCase and an
 * AnalyticsService from their providers and passes them, with the held FavoritesSearchModule, to a
 * static proxy. The proxy calls provideFavoritesSearchPresenter, which creates a new
 * FavoritesSearchPresenterImpl, and guards against a null result. The factory stores only its
 * module and providers, so it holds no presenter between calls.
 */
package com.telvovik.ipivi.di.favoritessearch;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesSearchPresenterFactory
    implements Factory<FavoritesSearchPresenter> {
  private final FavoritesSearchModule module;

  private final Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FavoritesSearchPresenterFactory(
      FavoritesSearchModule module,
      Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.favoritesSearchUseCaseProvider = favoritesSearchUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FavoritesSearchPresenter get() {
    // The use case is resolved before analytics; the presenter is built only after both lookups
    // succeed.
    return proxyProvideFavoritesSearchPresenter(
        module, favoritesSearchUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static FavoritesSearchPresenterFactory create(
      FavoritesSearchModule module,
      Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FavoritesSearchPresenterFactory(
        module, favoritesSearchUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * Proxies {@link FavoritesSearchModule#provideFavoritesSearchPresenter(FavoriteSearchUseCase,
   * AnalyticsService)}.
   */
  public static FavoritesSearchPresenter proxyProvideFavoritesSearchPresenter(
      FavoritesSearchModule instance,
      FavoriteSearchUseCase favoritesSearchUseCase,
      AnalyticsService analyticsService) {
    // Throws NullPointerException with this message if the module returns null; otherwise the
    // presenter passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideFavoritesSearchPresenter(favoritesSearchUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
