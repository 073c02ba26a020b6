/*
 * Dagger factory that gets a SpecificationUseCase by passing the SpecificationRepository from its
 * provider to NewAdModule.provideSpecUseCase. get() resolves the provider each time, while the
 * static provideSpecificationUseCase takes a repository that is already resolved.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.usecase.SpecificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesSpecificationUseCaseFactory implements Factory<SpecificationUseCase> {
  private final NewAdModule module;

  private final Provider<com.telvovik.ipivi.repository.SpecificationRepository> configRepositoryProvider;

  public ProvidesSpecificationUseCaseFactory(NewAdModule module,
      Provider<com.telvovik.ipivi.repository.SpecificationRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SpecificationUseCase get() {
    // No caching: every call resolves the repository again and runs the module method again.
    return provideSpecificationUseCase(module, configRepositoryProvider.get());
  }

  public static ProvidesSpecificationUseCaseFactory create(NewAdModule module,
      Provider<com.telvovik.ipivi.repository.SpecificationRepository> configRepositoryProvider) {
    return new ProvidesSpecificationUseCaseFactory(module, configRepositoryProvider);
  }

  public static SpecificationUseCase provideSpecificationUseCase(NewAdModule module,
      com.telvovik.ipivi.repository.SpecificationRepository configRepository) {
    SpecificationUseCase specificationUseCase = module.provideSpecUseCase(configRepository);
    // Throws a NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(specificationUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return specificationUseCase;
  }
}
