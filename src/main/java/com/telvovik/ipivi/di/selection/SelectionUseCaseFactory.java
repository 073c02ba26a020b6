/*
 * Supplies AdSelectionGroupUseCase instances through Dagger's Factory interface. get pulls an
 * AdRepository from the stored provider and passes it through the static proxy to
 * SelectionModule.provideSelectionUseCase, which builds an AdSelectionInteractor.
 */
package com.telvovik.ipivi.di.selection;

import com.telvovik.ipivi.di.selection.SelectionModule;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionUseCaseFactory implements Factory<AdSelectionGroupUseCase> {
  private final SelectionModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  public SelectionUseCaseFactory(
      SelectionModule module, Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdSelectionGroupUseCase get() {
    // The repository is fetched on each get, so two calls may or may not share it, depending on
    // that provider.
    return proxyProvideSelectionUseCase(module, adRepositoryProvider.get());
  }

  public static SelectionUseCaseFactory create(
      SelectionModule module, Provider<AdRepository> adRepositoryProvider) {
    return new SelectionUseCaseFactory(module, adRepositoryProvider);
  }

  /** Proxies to invoke {@code module.provideSelectionUseCase} outside of this {@link Factory}. */
  public static AdSelectionGroupUseCase proxyProvideSelectionUseCase(
      SelectionModule instance, AdRepository adRepository) {
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSelectionUseCase(adRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
