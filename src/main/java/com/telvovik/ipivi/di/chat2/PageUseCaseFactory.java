/*
 * Supplies PageListUseCase objects by passing an AuthRepository and a PageRepository to
 * ShowAdModule.providePageUseCase. Each get call resolves both providers and calls the module
 * again, with no caching here. A null result from the module throws a NullPointerException.
 */
package com.telvovik.ipivi.di.chat2;

import com.telvovik.ipivi.di.showad.ShowAdModule;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PageListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PageUseCaseFactory implements Factory<PageListUseCase> {
  private final ShowAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public PageUseCaseFactory(ShowAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  public static PageUseCaseFactory create(ShowAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new PageUseCaseFactory(module, sessionKeeperServiceProvider, pageRepositoryProvider);
  }

  public static PageListUseCase providePageUseCase(ShowAdModule instance,
      AuthRepository sessionKeeperService, PageRepository pageRepository) {
    // Usable without a factory instance. It throws a NullPointerException with the given message
    // if the module returns null.
    return Preconditions.checkNotNull(instance.providePageUseCase(sessionKeeperService, pageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageListUseCase get() {
    // The auth source is read before the page source, matching the module's parameter order.
    return providePageUseCase(module, sessionKeeperServiceProvider.get(), pageRepositoryProvider.get());
  }
}
