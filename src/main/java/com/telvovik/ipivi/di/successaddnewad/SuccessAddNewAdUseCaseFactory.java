/*
 * Supplies PageListUseCase2 objects on demand. Each get asks the page repository provider once and
 * passes the result to SuccessAddNewAdModule.provideSuccessAddNewAdUseCase, which builds a new
 * LegalPagesInteractorImpl.
 */
package com.telvovik.ipivi.di.successaddnewad;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.usecase.PageListUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuccessAddNewAdUseCaseFactory implements Factory<PageListUseCase2> {
  private final SuccessAddNewAdModule module;

  private final Provider<PageRepository> pageRepositoryProvider;

  public SuccessAddNewAdUseCaseFactory(SuccessAddNewAdModule module,
      Provider<PageRepository> pageRepositoryProvider) {
    this.module = module;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PageListUseCase2 get() {
    // If the provider throws, the module is not reached; a null from the module raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideSuccessAddNewAdUseCase(pageRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor.
   */
  public static SuccessAddNewAdUseCaseFactory create(SuccessAddNewAdModule module,
      Provider<PageRepository> pageRepositoryProvider) {
    return new SuccessAddNewAdUseCaseFactory(module, pageRepositoryProvider);
  }

  /** Proxies {@link SuccessAddNewAdModule#provideSuccessAddNewAdUseCase}. */
  public static PageListUseCase2 provideSuccessAddNewAdUseCase(SuccessAddNewAdModule instance,
      PageRepository pageRepository) {
    // Bypasses the provider and uses the given repository, with the same null guard on the result.
    return Preconditions.checkNotNull(
        instance.provideSuccessAddNewAdUseCase(pageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
