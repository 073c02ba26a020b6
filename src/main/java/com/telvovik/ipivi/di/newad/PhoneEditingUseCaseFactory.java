/*
 * Supplies PhoneInfoUseCase objects on demand. Each get pulls a session source, a user repository
 * and a settings source from providers and passes them to NewAdModule.providePhoneEditingUseCase,
 * which returns a new PhoneNumberRepositoryImpl. Because this class is a Provider of
 * PhoneInfoUseCase, it fits the matching slot of NewAdPresenterFactory.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneEditingUseCaseFactory implements Factory<PhoneInfoUseCase> {
  private final NewAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

  public PhoneEditingUseCaseFactory(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
  }

  @Override
  public PhoneInfoUseCase get() {
    // Providers are evaluated in argument order before the module call; a null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePhoneEditingUseCase(
            sessionKeeperServiceProvider.get(),
            userRepositoryProvider.get(),
            settingsAppKeeperServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor.
   */
  public static PhoneEditingUseCaseFactory create(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    return new PhoneEditingUseCaseFactory(
        module,
        sessionKeeperServiceProvider,
        userRepositoryProvider,
        settingsAppKeeperServiceProvider);
  }

  /** Proxies {@link NewAdModule#providePhoneEditingUseCase}. */
  public static PhoneInfoUseCase providePhoneEditingUseCase(NewAdModule instance,
      AuthRepository sessionKeeperService,
      UserRepository userRepository,
      SettingsRepository settingsAppKeeperService) {
    // Same as get, but the caller supplies the three dependencies directly.
    return Preconditions.checkNotNull(
        instance.providePhoneEditingUseCase(
            sessionKeeperService, userRepository, settingsAppKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
