/*
 * Supplies the AdDetailsUseCase2 that SelectionModule.provideFavoriteUseCase builds, which is an
 * AdsInteractor over an AuthRepository, a CategoryRepository and an AdRepository. get resolves
 * those three from the stored providers and passes them through the static proxy, which rejects a
 * null result.
 */
package com.telvovik.ipivi.di.selection;

import com.telvovik.ipivi.di.selection.SelectionModule;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
  private final SelectionModule module;

  /**
   * Source of the AuthRepository, which becomes the first argument of provideFavoriteUseCase.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public FavoriteUseCaseFactory(
      SelectionModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdDetailsUseCase2 get() {
    // The three providers are called left to right on each get, in the order the module method
    // declares its parameters.
    return proxyProvideFavoriteUseCase(
        module,
        sessionKeeperServiceProvider.get(),
        categoryRepositoryProvider.get(),
        adRepositoryProvider.get());
  }

  public static FavoriteUseCaseFactory create(
      SelectionModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    // Only stores the module and providers; nothing is resolved until get is called.
    return new FavoriteUseCaseFactory(
        module, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider);
  }

  /** Proxies to invoke {@code module.provideFavoriteUseCase} outside of this {@link Factory}. */
  public static AdDetailsUseCase2 proxyProvideFavoriteUseCase(
      SelectionModule instance,
      AuthRepository sessionKeeperService,
      CategoryRepository categoryRepository,
      AdRepository adRepository) {
    // Throws a NullPointerException with this message if the module returns null, so get never
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideFavoriteUseCase(
            sessionKeeperService, categoryRepository, adRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
