/*
 * Supplies a BaseFavoritesPresenter on each get(). It fetches four dependencies from their
 * providers and hands them, with the held FavoritesModule, to a static proxy that calls
 * provideFavoritesPresenter. The module method constructs a new FavoritesPresenter each time and
 * the factory caches nothing, so repeated get() calls return distinct presenters. The static
 * create method and the constructor build the same factory. The proxy can also be called directly
 * when the four dependencies are already at hand.
 */
package com.telvovik.ipivi.di.favorites2;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.favorites.presenter.BaseFavoritesPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListSource;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesPresenterFactory implements Factory<BaseFavoritesPresenter> {
  private final FavoritesModule module;

  /**
   * Yields the AdDetailsUseCase2 passed first to the presenter; it is queried on every get(), so
   * its own scoping decides whether instances are shared.
   */
  private final Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

  private final Provider<AdListSource> favoritesUseCaseProvider;

  private final Provider<StartBannerRepository> bannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FavoritesPresenterFactory(
      FavoritesModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdListSource> favoritesUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.baseFavoriteUseCaseProvider = baseFavoriteUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BaseFavoritesPresenter get() {
    // Dependencies are resolved in argument order: use case, list source, banner source, then
    // analytics. A throwing provider stops the remaining lookups.
    return proxyProvideFavoritesPresenter(
        module,
        baseFavoriteUseCaseProvider.get(),
        favoritesUseCaseProvider.get(),
        bannerUseCaseProvider.get(),
        analyticsServiceProvider.get());
  }

  public static FavoritesPresenterFactory create(
      FavoritesModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdListSource> favoritesUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FavoritesPresenterFactory(
        module,
        baseFavoriteUseCaseProvider,
        favoritesUseCaseProvider,
        bannerUseCaseProvider,
        analyticsServiceProvider);
  }

  /**
   * Proxies {@link FavoritesModule#provideFavoritesPresenter(AdDetailsUseCase2, AdListSource,
   * StartBannerRepository, AnalyticsService)}.
   */
  public static BaseFavoritesPresenter proxyProvideFavoritesPresenter(
      FavoritesModule instance,
      AdDetailsUseCase2 baseFavoriteUseCase,
      AdListSource favoritesUseCase,
      StartBannerRepository bannerUseCase,
      AnalyticsService analyticsService) {
    // A null from the module would throw NullPointerException with this message. With the shown
    // module that cannot happen, since it returns a freshly constructed object.
    return Preconditions.checkNotNull(
        instance.provideFavoritesPresenter(
            baseFavoriteUseCase, favoritesUseCase, bannerUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
