/*
 * Supplies PasswordPresenter instances by reading the ChangePasswordUseCase provider on each get
 * and passing the value to PasswordModule.providePasswordPresenter, which builds a new
 * ChangePasswordPresenterImpl per call.
 */
package com.telvovik.ipivi.profile.di.password;

import com.telvovik.ipivi.profile.di.password.PasswordModule;

import com.telvovik.ipivi.ui.profile.password.PasswordPresenter;
import com.telvovik.ipivi.usecase.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final PasswordModule module;

  private final Provider<ChangePasswordUseCase> changePasswordUseCase;

  public ProvidePasswordPresenterFactory(PasswordModule module,
      Provider<ChangePasswordUseCase> changePasswordUseCase) {
    this.module = module;
    this.changePasswordUseCase = changePasswordUseCase;
  }

  @Override
  public PasswordPresenter get() {
    // The use case is resolved on each call, so if its provider returns a new object every time,
    // each presenter gets its own use case.
    return proxyProvidePasswordPresenter(module, changePasswordUseCase.get());
  }

  public static ProvidePasswordPresenterFactory create(PasswordModule module,
      Provider<ChangePasswordUseCase> changePasswordUseCase) {
    return new ProvidePasswordPresenterFactory(module, changePasswordUseCase);
  }

  public static PasswordPresenter proxyProvidePasswordPresenter(PasswordModule instance,
      ChangePasswordUseCase changePasswordUseCase) {
    // Throws NullPointerException with a fixed message if the module returns null, instead of
    // passing null to the caller.
    return Preconditions.checkNotNull(
        instance.providePasswordPresenter(changePasswordUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
