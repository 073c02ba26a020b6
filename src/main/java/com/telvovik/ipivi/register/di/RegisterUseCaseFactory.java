/*
 * Serves registration use cases: get() resolves the user, auth and page repositories and passes
 * them to the module through a null-checking static helper, and create() builds the same object as
 * the constructor.
 */
package com.telvovik.ipivi.register.di;

import com.telvovik.ipivi.register.di.RegisterModule;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterUseCaseFactory implements Factory<AuthUseCase> {
  private final RegisterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Second in the argument order here, after the user repository, unlike the enter-email and
   * edit-profile factories.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public RegisterUseCaseFactory(RegisterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    // Repositories are read in the module's order, user, auth, page, and requested from the
    // providers again on each call.
    return proxyProvideRegisterUseCase(module, userRepositoryProvider.get(), sessionKeeperServiceProvider.get(), pageRepositoryProvider.get());
  }

  /**
   * Providers are kept, not invoked, so nothing is resolved before get().
   */
  public static RegisterUseCaseFactory create(RegisterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new RegisterUseCaseFactory(module, userRepositoryProvider, sessionKeeperServiceProvider, pageRepositoryProvider);
  }

  public static AuthUseCase proxyProvideRegisterUseCase(RegisterModule instance,
      UserRepository userRepository, AuthRepository sessionKeeperService,
      PageRepository pageRepository) {
    // A null AuthUseCase from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRegisterUseCase(userRepository, sessionKeeperService, pageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
