/*
 * Supplies EmailChangeUseCase instances by reading the UserRepository provider on each get and
 * passing the value to EmailModule.provideChangeEmailUseCase, which builds a new interactor per
 * call. A null result is rejected with a NullPointerException carrying a fixed message.
 */
package com.telvovik.ipivi.profile.di.email;

import com.telvovik.ipivi.profile.di.email.EmailModule;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChangeEmailUseCaseFactory implements Factory<EmailChangeUseCase> {
  private final EmailModule module;

  private final Provider<UserRepository> userRepository;

  public ProvideChangeEmailUseCaseFactory(EmailModule module,
      Provider<UserRepository> userRepository) {
    this.module = module;
    this.userRepository = userRepository;
  }

  @Override
  public EmailChangeUseCase get() {
    // Reading the provider here rather than in the constructor means the repository is not created
    // until a use case is requested.
    return proxyProvideChangeEmailUseCase(module, userRepository.get());
  }

  public static ProvideChangeEmailUseCaseFactory create(EmailModule module,
      Provider<UserRepository> userRepository) {
    return new ProvideChangeEmailUseCaseFactory(module, userRepository);
  }

  public static EmailChangeUseCase proxyProvideChangeEmailUseCase(EmailModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideChangeEmailUseCase(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
