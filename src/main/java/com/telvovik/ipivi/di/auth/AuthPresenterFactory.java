/*
 * Supplies AuthPresenter instances through Dagger's Factory interface. get asks the stored
 * provider for a SessionCheckUseCase and passes it to AuthModule.provideAuthPresenter through the
 * static proxy, so the module method stays the only place that builds presenters.
 */
package com.telvovik.ipivi.di.auth;

import com.telvovik.ipivi.auth.view.AuthPresenter;
import com.telvovik.ipivi.usecase.SessionCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthPresenter> {
  private final AuthModule module;

  private final Provider<SessionCheckUseCase> authUseCaseProvider;

  public AuthPresenterFactory(
      AuthModule module, Provider<SessionCheckUseCase> authUseCaseProvider) {
    this.module = module;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public AuthPresenter get() {
    // The use case is fetched from its provider on every call, so whether it is shared depends on
    // that provider.
    return proxyProvideAuthPresenter(module, authUseCaseProvider.get());
  }

  public static AuthPresenterFactory create(
      AuthModule module, Provider<SessionCheckUseCase> authUseCaseProvider) {
    return new AuthPresenterFactory(module, authUseCaseProvider);
  }

  /** Proxies to invoke {@code module.provideAuthPresenter} outside of this {@link Factory}. */
  public static AuthPresenter proxyProvideAuthPresenter(
      AuthModule instance, SessionCheckUseCase authUseCase) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of letting null flow onward.
    return Preconditions.checkNotNull(
        instance.provideAuthPresenter(authUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
