/*
 * Dagger factory for PhoneConfirmationUseCase. On each get() it resolves an AuthRepository, an
 * SmsVerificationRepository and a UserRepository from its three providers. It hands them to
 * NewAdModule.providePhoneConfirmationRequiredUseCase and returns that result once it is checked
 * for null. create and the static providePhoneConfirmationUseCase give the same result, either
 * through a factory built from the providers or through a direct call with instances already
 * resolved.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesPhoneConfirmationUseCaseFactory implements Factory<PhoneConfirmationUseCase> {
  private final NewAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<SmsVerificationRepository> localRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProvidesPhoneConfirmationUseCaseFactory(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SmsVerificationRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PhoneConfirmationUseCase get() {
    // Providers are called in argument order each time; this factory keeps no instance, so whether
    // a use case is shared depends on the providers and the module.
    return providePhoneConfirmationUseCase(module, sessionKeeperServiceProvider.get(), localRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ProvidesPhoneConfirmationUseCaseFactory create(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SmsVerificationRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProvidesPhoneConfirmationUseCaseFactory(module, sessionKeeperServiceProvider, localRepositoryProvider, userRepositoryProvider);
  }

  public static PhoneConfirmationUseCase providePhoneConfirmationUseCase(NewAdModule module,
      AuthRepository sessionKeeperService, SmsVerificationRepository localRepository,
      UserRepository userRepository) {
    // The arguments must stay in the order the module method declares: session repository, SMS
    // verification repository, user repository.
    PhoneConfirmationUseCase phoneConfirmationUseCase = module.providePhoneConfirmationRequiredUseCase(sessionKeeperService, localRepository, userRepository);
    // A null from the module becomes a NullPointerException with this message here rather than a
    // later failure at the injection site.
    Preconditions.checkNotNull(phoneConfirmationUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return phoneConfirmationUseCase;
  }
}
