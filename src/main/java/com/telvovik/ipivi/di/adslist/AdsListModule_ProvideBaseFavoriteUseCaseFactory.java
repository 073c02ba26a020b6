/*
 * Dagger factory for the AdDetailsUseCase2 binding. get resolves the session, category and ad
 * repositories and passes them to the module, which returns a new AdsInteractor each time.
 */
package com.telvovik.ipivi.di.adslist;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdsListModule_ProvideBaseFavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
  private final AdsListModule module;

  /**
   * Provides the session repository that becomes the interactor's first constructor argument.
   */
  private final Provider<AuthRepository> sessionKeeperProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public AdsListModule_ProvideBaseFavoriteUseCaseFactory(AdsListModule module,
      Provider<AuthRepository> sessionKeeperProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.sessionKeeperProvider = sessionKeeperProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdDetailsUseCase2 get() {
    // Dependencies are resolved in the order session, category, ad, and each provider is called
    // once per get.
    return proxyProvideBaseFavoriteUseCase(module, sessionKeeperProvider.get(), categoryRepositoryProvider.get(), adRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; it stores the providers without resolving them.
   */
  public static AdsListModule_ProvideBaseFavoriteUseCaseFactory create(AdsListModule module,
      Provider<AuthRepository> sessionKeeperProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new AdsListModule_ProvideBaseFavoriteUseCaseFactory(module, sessionKeeperProvider, categoryRepositoryProvider, adRepositoryProvider);
  }

  public static AdDetailsUseCase2 proxyProvideBaseFavoriteUseCase(AdsListModule instance,
      AuthRepository sessionKeeperService, CategoryRepository categoryRepository,
      AdRepository adRepository) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideBaseFavoriteUseCase(sessionKeeperService, categoryRepository, adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
