/*
 * Supplies PageTitleUseCase instances through Dagger's Factory interface. get takes a
 * PageRepository from its provider and hands it, with the module, to the static proxy. The proxy
 * has the module build a PageTitleUseCaseImpl and rejects null.
 */
package com.telvovik.ipivi.di.settingspage;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.usecase.PageTitleUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPageDetailsUseCase_Factory implements Factory<PageTitleUseCase> {
  private final SettingsPageDetailsModule module;

  /**
   * Source of the PageRepository wrapped by each new use case.
   */
  private final Provider<PageRepository> pageRepositoryProvider;

  public SettingsPageDetailsUseCase_Factory(
      SettingsPageDetailsModule module, Provider<PageRepository> pageRepositoryProvider) {
    this.module = module;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PageTitleUseCase get() {
    // The repository provider is called on every get, so each call produces a separate use case
    // instance.
    return proxyProvideSettingsPageDetailsUseCase(module, pageRepositoryProvider.get());
  }

  public static SettingsPageDetailsUseCase_Factory create(
      SettingsPageDetailsModule module, Provider<PageRepository> pageRepositoryProvider) {
    return new SettingsPageDetailsUseCase_Factory(module, pageRepositoryProvider);
  }

  public static PageTitleUseCase proxyProvideSettingsPageDetailsUseCase(
      SettingsPageDetailsModule instance, PageRepository pageRepository) {
    // If provideSettingsPageDetailsUseCase returns null, this throws a NullPointerException with
    // the message below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideSettingsPageDetailsUseCase(pageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
