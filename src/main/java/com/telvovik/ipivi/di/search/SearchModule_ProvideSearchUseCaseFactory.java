/*
 * Supplies an AdsInteractor2 on demand by taking an AdRepository from its provider and passing it
 * to SearchModule.provideSearchUseCase. Nothing is resolved at construction, and each get yields a
 * new AdsInteractorImpl.
 */
package com.telvovik.ipivi.di.search;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.AdsInteractor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModule_ProvideSearchUseCaseFactory implements Factory<AdsInteractor2> {
  private final SearchModule module;
  private final Provider<AdRepository> adsRepositoryProvider;

  public SearchModule_ProvideSearchUseCaseFactory(
      SearchModule module, Provider<AdRepository> adsRepositoryProvider) {
    this.module = module;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static SearchModule_ProvideSearchUseCaseFactory create(
      SearchModule module, Provider<AdRepository> adsRepositoryProvider) {
    return new SearchModule_ProvideSearchUseCaseFactory(module, adsRepositoryProvider);
  }

  public static AdsInteractor2 provideSearchUseCase(
      SearchModule module, AdRepository adsRepository) {
    AdsInteractor2 useCase = module.provideSearchUseCase(adsRepository);
    // A null from the module is rejected with a NullPointerException carrying this message.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public AdsInteractor2 get() {
    // The repository is fetched from its provider on every call, not cached by this factory.
    return provideSearchUseCase(module, adsRepositoryProvider.get());
  }
}
