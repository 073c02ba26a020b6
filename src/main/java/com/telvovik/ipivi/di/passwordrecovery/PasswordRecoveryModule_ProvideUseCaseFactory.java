/*
 * Dagger factory for the password recovery use case. get takes the user repository from its
 * provider and asks the module for a new PasswordRecoveryUseCaseImpl that wraps it.
 */
package com.telvovik.ipivi.di.passwordrecovery;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordRecoveryModule_ProvideUseCaseFactory implements Factory<PasswordRecoveryUseCase> {
  private final PasswordRecoveryModule module;

  private final Provider<UserRepository> repositoryProvider;

  public PasswordRecoveryModule_ProvideUseCaseFactory(PasswordRecoveryModule module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordRecoveryUseCase get() {
    // The repository provider is queried on every call, and each call yields a separate use case.
    return proxyProvideUseCase(module, repositoryProvider.get());
  }

  public static PasswordRecoveryModule_ProvideUseCaseFactory create(PasswordRecoveryModule module,
      Provider<UserRepository> repositoryProvider) {
    return new PasswordRecoveryModule_ProvideUseCaseFactory(module, repositoryProvider);
  }

  public static PasswordRecoveryUseCase proxyProvideUseCase(PasswordRecoveryModule instance,
      UserRepository userRepository) {
    // Preconditions.checkNotNull raises NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providePasswordRecoveryUseCase(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
