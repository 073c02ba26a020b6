/*
 * Dagger factory for the ads list presenter. Each get resolves the favorite use case, the list use
 * case, the start banner source and the analytics service from their providers. It then asks the
 * module for a new AdsListPresenterImpl built from them.
 */
package com.telvovik.ipivi.di.adslist;

import com.telvovik.ipivi.di.adslist.AdsListModule;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.ads.list.AdsListPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdsListModule_ProvidePresenterFactory implements Factory<AdsListPresenter> {
  private final AdsListModule module;

  /**
   * Supplies the AdDetailsUseCase2 that the module method takes as its first argument.
   */
  private final Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

  private final Provider<AdListUseCase> adsListUseCaseProvider;

  private final Provider<StartBannerRepository> bannerUseCaseProvider;

  /**
   * Supplies the AnalyticsService passed as the presenter's last constructor argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AdsListModule_ProvidePresenterFactory(AdsListModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdListUseCase> adsListUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.baseFavoriteUseCaseProvider = baseFavoriteUseCaseProvider;
    this.adsListUseCaseProvider = adsListUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AdsListPresenter get() {
    // All four providers are called on every get, in the order the proxy method's parameters list
    // them.
    return proxyProvideAdsListPresenter(module, baseFavoriteUseCaseProvider.get(), adsListUseCaseProvider.get(), bannerUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Stores the four providers without calling any of them.
   */
  public static AdsListModule_ProvidePresenterFactory create(AdsListModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdListUseCase> adsListUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AdsListModule_ProvidePresenterFactory(module, baseFavoriteUseCaseProvider, adsListUseCaseProvider, bannerUseCaseProvider, analyticsServiceProvider);
  }

  public static AdsListPresenter proxyProvideAdsListPresenter(AdsListModule instance,
      AdDetailsUseCase2 baseFavoriteUseCase, AdListUseCase adsListUseCase,
      StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdsListPresenter(baseFavoriteUseCase, adsListUseCase, bannerUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
