/*
 * Supplies AdDetailsUseCase2 instances by routing three dependencies into
 * SearchModule.provideBaseFavoriteUseCase, which builds an AdsInteractor. The three providers are
 * kept as fields. Each get() resolves them in the order auth, category, ad, which matches the
 * module method's parameter order. The static proxy turns a null result into a
 * NullPointerException.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseFavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
  private final SearchModule module;

  /**
   * Supplies the AuthRepository that is passed first to the module method.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public BaseFavoriteUseCaseFactory(SearchModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  /**
   * Each call asks all three providers again and builds a new AdsInteractor, so only the providers
   * decide what is shared between calls.
   */
  @Override
  public AdDetailsUseCase2 get() {
    return proxyProvideBaseFavoriteUseCase(module, sessionKeeperServiceProvider.get(), categoryRepositoryProvider.get(), adRepositoryProvider.get());
  }

  public static BaseFavoriteUseCaseFactory create(SearchModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new BaseFavoriteUseCaseFactory(module, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider);
  }

  /**
   * Usable without a factory instance; it rejects a null module result with the given message.
   */
  public static AdDetailsUseCase2 proxyProvideBaseFavoriteUseCase(SearchModule instance,
      AuthRepository sessionKeeperService, CategoryRepository categoryRepository,
      AdRepository adRepository) {
    return Preconditions.checkNotNull(instance.provideBaseFavoriteUseCase(sessionKeeperService, categoryRepository, adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
