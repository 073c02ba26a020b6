/*
 * Dagger factory for the ads list use case. On every call, get takes the category, ad and banner
 * repositories from their providers and asks the module for a new AdListInteractor, so repeated
 * calls give separate instances.
 */
package com.telvovik.ipivi.di.adslist;

import com.telvovik.ipivi.di.adslist.AdsListModule;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.AdListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdsListModule_ProvideAdsUseCaseFactory implements Factory<AdListUseCase> {
  private final AdsListModule module;

  /**
   * The providers are stored without being called, so dependencies are fetched only when get runs.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  public AdsListModule_ProvideAdsUseCaseFactory(AdsListModule module,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public AdListUseCase get() {
    // Provider order must match the parameters of proxyProvideAdsListUseCase: category, then ad,
    // then banner.
    return proxyProvideAdsListUseCase(module, categoryRepositoryProvider.get(), adRepositoryProvider.get(), bannerRepositoryProvider.get());
  }

  /**
   * Static method that does the same as the constructor, used when building the graph.
   */
  public static AdsListModule_ProvideAdsUseCaseFactory create(AdsListModule module,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new AdsListModule_ProvideAdsUseCaseFactory(module, categoryRepositoryProvider, adRepositoryProvider, bannerRepositoryProvider);
  }

  public static AdListUseCase proxyProvideAdsListUseCase(AdsListModule instance,
      CategoryRepository categoryRepository, AdRepository adRepository,
      BannerRepository bannerRepository) {
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAdsListUseCase(categoryRepository, adRepository, bannerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
