/*
 * Dagger factory for PageListUseCase. Each get() pulls an AuthRepository and a PageRepository from
 * their providers and passes them to NewAdModule.provideSessionKeeperUseCase. The static
 * providePageListUseCase makes the same module call without a factory instance, and create builds
 * a factory from the module and the two providers.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PageListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesPageListUseCaseFactory implements Factory<PageListUseCase> {
  private final NewAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<PageRepository> preferencesRepositoryProvider;

  public ProvidesPageListUseCaseFactory(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PageListUseCase get() {
    // Nothing is cached here, so every get() asks both providers again and runs the module method
    // again.
    return providePageListUseCase(module, sessionKeeperServiceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static ProvidesPageListUseCaseFactory create(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> preferencesRepositoryProvider) {
    return new ProvidesPageListUseCaseFactory(module, sessionKeeperServiceProvider, preferencesRepositoryProvider);
  }

  public static PageListUseCase providePageListUseCase(NewAdModule module,
      AuthRepository sessionKeeperService, PageRepository preferencesRepository) {
    PageListUseCase pageListUseCase = module.provideSessionKeeperUseCase(sessionKeeperService, preferencesRepository);
    // If the module method returns null, this throws a NullPointerException with this message, so
    // null never reaches the injection site.
    Preconditions.checkNotNull(pageListUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return pageListUseCase;
  }
}
