/*
 * Supplies AdShowUseCase objects by passing an AdRepository from its provider to
 * ListCauseForDeleteAdModule.provideListCauseForDeleteAdUseCase and null-checking the result.
 */
package com.telvovik.ipivi.di.showad2;

import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.usecase.AdShowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListCauseForDeleteAdUseCaseFactory implements Factory<AdShowUseCase> {
  private final ListCauseForDeleteAdModule module;

  /**
   * Supplies the AdRepository the use case is built on.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  public ListCauseForDeleteAdUseCaseFactory(ListCauseForDeleteAdModule module,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdShowUseCase get() {
    // The repository is resolved on each call, so sharing across use cases depends on the
    // provider.
    return proxyProvideListCauseForDeleteAdUseCase(module, adRepositoryProvider.get());
  }

  public static ListCauseForDeleteAdUseCaseFactory create(ListCauseForDeleteAdModule module,
      Provider<AdRepository> adRepositoryProvider) {
    return new ListCauseForDeleteAdUseCaseFactory(module, adRepositoryProvider);
  }

  public static AdShowUseCase proxyProvideListCauseForDeleteAdUseCase(
      ListCauseForDeleteAdModule instance, AdRepository adRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideListCauseForDeleteAdUseCase(adRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
