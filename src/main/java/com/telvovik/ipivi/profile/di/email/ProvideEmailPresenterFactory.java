/*
 * Supplies EditEmailPresenter instances by reading the EmailChangeUseCase provider on each get and
 * passing it to EmailModule.provideEmailPresenter. The create method and the static proxy give the
 * same wiring without a constructor call or a provider.
 */
package com.telvovik.ipivi.profile.di.email;

import com.telvovik.ipivi.profile.di.email.EmailModule;

import com.telvovik.ipivi.ui.profile.email.EditEmailPresenter;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEmailPresenterFactory implements Factory<EditEmailPresenter> {
  private final EmailModule module;

  private final Provider<EmailChangeUseCase> changeEmailUseCase;

  public ProvideEmailPresenterFactory(EmailModule module,
      Provider<EmailChangeUseCase> changeEmailUseCase) {
    this.module = module;
    this.changeEmailUseCase = changeEmailUseCase;
  }

  @Override
  public EditEmailPresenter get() {
    return proxyProvideEmailPresenter(module, changeEmailUseCase.get());
  }

  public static ProvideEmailPresenterFactory create(EmailModule module,
      Provider<EmailChangeUseCase> changeEmailUseCase) {
    return new ProvideEmailPresenterFactory(module, changeEmailUseCase);
  }

  public static EditEmailPresenter proxyProvideEmailPresenter(EmailModule instance,
      EmailChangeUseCase changeEmailUseCase) {
    // A null from the module becomes a NullPointerException with a fixed message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(
        instance.provideEmailPresenter(changeEmailUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
