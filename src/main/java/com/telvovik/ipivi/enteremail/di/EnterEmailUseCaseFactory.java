/*
 * Serves enter-email use cases: get() resolves the auth and user repositories and hands them, in
 * that order, to the module through a null-checking static helper.
 */
package com.telvovik.ipivi.enteremail.di;

import com.telvovik.ipivi.enteremail.di.EnterEmailModule;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.EmailFormUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterEmailUseCaseFactory implements Factory<EmailFormUseCase> {
  private final EnterEmailModule module;

  /**
   * Read once per get(), so it yields whatever instance its own scoping returns.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EnterEmailUseCaseFactory(EnterEmailModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EmailFormUseCase get() {
    // Argument order follows provideEnterEmailUseCase: the auth repository first, then the user
    // repository.
    return proxyProvideEnterEmailUseCase(module, sessionKeeperServiceProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static EnterEmailUseCaseFactory create(EnterEmailModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EnterEmailUseCaseFactory(module, sessionKeeperServiceProvider, userRepositoryProvider);
  }

  public static EmailFormUseCase proxyProvideEnterEmailUseCase(EnterEmailModule instance,
      AuthRepository sessionKeeperService, UserRepository userRepository) {
    // Turns a null use case from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEnterEmailUseCase(sessionKeeperService, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
