/*
 * Adapts SearchModule.provideSearchPresenter to Dagger's Factory interface. It stores the module
 * and five providers, one per presenter dependency. get() resolves all five and passes them to the
 * module in parameter order, and the static proxy rejects a null presenter. create and the
 * constructor are interchangeable, and neither validates its arguments.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.search.BaseSearchPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<BaseSearchPresenter> {
  private final SearchModule module;

  /**
   * The five provider fields keep the same order as the module method's parameters, and get()
   * follows that order when it resolves them.
   */
  private final Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

  private final Provider<AdsInteractor2> searchUseCaseProvider;

  private final Provider<StartBannerRepository> bannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider;

  public SearchPresenterFactory(SearchModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdsInteractor2> searchUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider) {
    this.module = module;
    this.baseFavoriteUseCaseProvider = baseFavoriteUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.favoritesSearchUseCaseProvider = favoritesSearchUseCaseProvider;
  }

  /**
   * Providers are asked left to right on every call: the use cases first, then analytics and
   * favorites last. If any provider throws, no presenter is built and the later providers are not
   * asked.
   */
  @Override
  public BaseSearchPresenter get() {
    return proxyProvideSearchPresenter(module, baseFavoriteUseCaseProvider.get(), searchUseCaseProvider.get(), bannerUseCaseProvider.get(), analyticsServiceProvider.get(), favoritesSearchUseCaseProvider.get());
  }

  public static SearchPresenterFactory create(SearchModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdsInteractor2> searchUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FavoriteSearchUseCase> favoritesSearchUseCaseProvider) {
    return new SearchPresenterFactory(module, baseFavoriteUseCaseProvider, searchUseCaseProvider, bannerUseCaseProvider, analyticsServiceProvider, favoritesSearchUseCaseProvider);
  }

  /**
   * Callable directly with ready-made dependencies. A null module throws on the call, and a null
   * presenter makes checkNotNull throw with the given message.
   */
  public static BaseSearchPresenter proxyProvideSearchPresenter(SearchModule instance,
      AdDetailsUseCase2 baseFavoriteUseCase, AdsInteractor2 searchUseCase,
      StartBannerRepository bannerUseCase, AnalyticsService analyticsService,
      FavoriteSearchUseCase favoritesSearchUseCase) {
    return Preconditions.checkNotNull(instance.provideSearchPresenter(baseFavoriteUseCase, searchUseCase, bannerUseCase, analyticsService, favoritesSearchUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
