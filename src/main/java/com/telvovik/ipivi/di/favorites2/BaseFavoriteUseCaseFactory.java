/*
 * Supplies an AdDetailsUseCase2 on demand. It pulls an AuthRepository, a CategoryRepository and an
 * AdRepository from their providers and passes them, with the held FavoritesModule, to the static
 * proxy method. The proxy calls FavoritesModule.provideBaseFavoriteUseCase, which builds a new
 * AdsInteractor, and rejects a null result. Nothing is cached, so each get() call yields a
 * separate instance.
 */
package com.telvovik.ipivi.di.favorites2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseFavoriteUseCaseFactory implements Factory<AdDetailsUseCase2> {
  /**
   * Receives every delegated construction call; besides this, the factory holds only the three
   * providers.
   */
  private final FavoritesModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public BaseFavoriteUseCaseFactory(
      FavoritesModule module,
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
    // Java evaluates the arguments left to right, so sessionKeeperServiceProvider is resolved
    // first. If one provider throws, the later ones are not asked and no use case is built.
    return proxyProvideBaseFavoriteUseCase(
        module,
        sessionKeeperServiceProvider.get(),
        categoryRepositoryProvider.get(),
        adRepositoryProvider.get());
  }

  public static BaseFavoriteUseCaseFactory create(
      FavoritesModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new BaseFavoriteUseCaseFactory(
        module, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider);
  }

  /**
   * Proxies {@link FavoritesModule#provideBaseFavoriteUseCase(AuthRepository, CategoryRepository,
   * AdRepository)}.
   */
  public static AdDetailsUseCase2 proxyProvideBaseFavoriteUseCase(
      FavoritesModule instance,
      AuthRepository sessionKeeperService,
      CategoryRepository categoryRepository,
      AdRepository adRepository) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with the
    // given message if it is null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideBaseFavoriteUseCase(sessionKeeperService, categoryRepository, adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
