/*
 * Wraps SearchModule.provideSearchUseCase as a Dagger Factory: get() takes an AdRepository from
 * the stored provider and returns the AdsInteractorImpl the module builds from it, after a null
 * check.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.AdsInteractor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchUseCaseFactory implements Factory<AdsInteractor2> {
  private final SearchModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  public SearchUseCaseFactory(SearchModule module, Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  /**
   * A new AdsInteractorImpl is made on each call; the repository is shared only if the provider
   * returns the same one.
   */
  @Override
  public AdsInteractor2 get() {
    return proxyProvideSearchUseCase(module, adRepositoryProvider.get());
  }

  public static SearchUseCaseFactory create(SearchModule module,
      Provider<AdRepository> adRepositoryProvider) {
    return new SearchUseCaseFactory(module, adRepositoryProvider);
  }

  public static AdsInteractor2 proxyProvideSearchUseCase(SearchModule instance,
      AdRepository adRepository) {
    return Preconditions.checkNotNull(instance.provideSearchUseCase(adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
