/*
 * Supplies AdDetailsUseCase2 objects by taking an AuthRepository, a CategoryRepository and an
 * AdRepository from their providers and passing them to ShowAdModule.provideBaseFavoriteUseCase.
 * The factory is built once through create with the module and three providers. Each get call then
 * reads every provider again and calls the module again, so this class caches nothing. Whether
 * instances are shared is left to the providers and the module.
 */
package com.telvovik.ipivi.di.chat2;

import com.telvovik.ipivi.di.showad.ShowAdModule;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseFavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
  private final ShowAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public BaseFavoriteUseCaseFactory(ShowAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  public static BaseFavoriteUseCaseFactory create(ShowAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new BaseFavoriteUseCaseFactory(module, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. It only adds the null check,
   * which throws a NullPointerException with the message shown if the module returns null.
   */
  public static AdDetailsUseCase2 provideBaseFavoriteUseCase(ShowAdModule instance,
      AuthRepository sessionKeeperService, CategoryRepository categoryRepository,
      AdRepository adRepository) {
    return Preconditions.checkNotNull(instance.provideBaseFavoriteUseCase(sessionKeeperService, categoryRepository, adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdDetailsUseCase2 get() {
    // Providers are read left to right in this order. If one of them throws, the later ones are
    // never asked and no use case is built.
    return provideBaseFavoriteUseCase(module, sessionKeeperServiceProvider.get(), categoryRepositoryProvider.get(), adRepositoryProvider.get());
  }
}
