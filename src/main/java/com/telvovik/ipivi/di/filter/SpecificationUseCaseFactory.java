/*
 * Wraps FilterModule's use case method as a Dagger Factory: get() takes a SpecificationRepository
 * from the stored provider, hands it to the module, and returns the new SpecificationInteractor
 * after a null check.
 */
package com.telvovik.ipivi.di.filter;

import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.usecase.SpecificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SpecificationUseCaseFactory implements Factory<SpecificationUseCase> {
  private final FilterModule module;

  private final Provider<SpecificationRepository> specificationRepositoryProvider;

  public SpecificationUseCaseFactory(FilterModule module,
      Provider<SpecificationRepository> specificationRepositoryProvider) {
    this.module = module;
    this.specificationRepositoryProvider = specificationRepositoryProvider;
  }

  @Override
  public SpecificationUseCase get() {
    return proxyProvideSpecificationUseCase(module, specificationRepositoryProvider.get());
  }

  /**
   * Neither this method nor the constructor checks its arguments, so a null module or provider
   * only surfaces as a NullPointerException once get() runs.
   */
  public static SpecificationUseCaseFactory create(FilterModule module,
      Provider<SpecificationRepository> specificationRepositoryProvider) {
    return new SpecificationUseCaseFactory(module, specificationRepositoryProvider);
  }

  /**
   * A null from the module makes checkNotNull throw with the given message.
   */
  public static SpecificationUseCase proxyProvideSpecificationUseCase(FilterModule instance,
      SpecificationRepository specificationRepository) {
    return Preconditions.checkNotNull(instance.provideSpecificationUseCase(specificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
