/*
 * Supplies ChangePasswordUseCase instances by resolving the session and user repository providers
 * on each get and passing them to PasswordModule.provideChangePasswordUseCase. The constructor
 * only stores references, so nothing is resolved until get runs. The create method and the static
 * proxy offer the same path for callers holding a module or ready-made dependencies.
 */
package com.telvovik.ipivi.profile.di.password;

import com.telvovik.ipivi.profile.di.password.PasswordModule;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final PasswordModule module;

  /**
   * Holds an AuthRepository provider; the name matches the module parameter rather than the type.
   */
  private final Provider<AuthRepository> sessionKeeperService;

  private final Provider<UserRepository> userRepository;

  public ProvideChangePasswordUseCaseFactory(PasswordModule module,
      Provider<AuthRepository> sessionKeeperService,
      Provider<UserRepository> userRepository) {
    this.module = module;
    this.sessionKeeperService = sessionKeeperService;
    this.userRepository = userRepository;
  }

  @Override
  public ChangePasswordUseCase get() {
    return proxyProvideChangePasswordUseCase(module, sessionKeeperService.get(), userRepository.get());
  }

  public static ProvideChangePasswordUseCaseFactory create(PasswordModule module,
      Provider<AuthRepository> sessionKeeperService, Provider<UserRepository> userRepository) {
    return new ProvideChangePasswordUseCaseFactory(module, sessionKeeperService, userRepository);
  }

  public static ChangePasswordUseCase proxyProvideChangePasswordUseCase(PasswordModule instance,
      AuthRepository sessionKeeperService, UserRepository userRepository) {
    // A null from the module becomes a NullPointerException with a fixed message, so get never
    // hands back null.
    return Preconditions.checkNotNull(
        instance.provideChangePasswordUseCase(sessionKeeperService, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
