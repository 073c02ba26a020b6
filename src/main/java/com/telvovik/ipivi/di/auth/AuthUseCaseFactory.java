/*
 * Supplies SessionCheckUseCase instances through Dagger's Factory interface. get pulls an
 * AuthRepository from the stored provider and hands it to AuthModule.provideAuthUseCase through
 * the static proxy, which also rejects a null result.
 */
package com.telvovik.ipivi.di.auth;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.SessionCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthUseCaseFactory implements Factory<SessionCheckUseCase> {
  private final AuthModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public AuthUseCaseFactory(
      AuthModule module, Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public SessionCheckUseCase get() {
    // The repository is requested anew on each get, so sharing it depends on how that provider is
    // scoped.
    return proxyProvideAuthUseCase(module, sessionKeeperServiceProvider.get());
  }

  public static AuthUseCaseFactory create(
      AuthModule module, Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new AuthUseCaseFactory(module, sessionKeeperServiceProvider);
  }

  /** Proxies to invoke {@code module.provideAuthUseCase} outside of this {@link Factory}. */
  public static SessionCheckUseCase proxyProvideAuthUseCase(
      AuthModule instance, AuthRepository sessionKeeperService) {
    // Fails with a NullPointerException and this message if the module returns null, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(
        instance.provideAuthUseCase(sessionKeeperService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
