/*
 * Serves enter-email presenters: each get() pulls an EmailFormUseCase from the provider and routes
 * it through a static helper that calls the module and rejects a null result.
 */
package com.telvovik.ipivi.enteremail.di;

import com.telvovik.ipivi.enteremail.di.EnterEmailModule;
import com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter;
import com.telvovik.ipivi.usecase.EmailFormUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterEmailPresenterFactory implements Factory<EnterEmailPresenter> {
  private final EnterEmailModule module;

  private final Provider<EmailFormUseCase> useCaseProvider;

  public EnterEmailPresenterFactory(EnterEmailModule module,
      Provider<EmailFormUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EnterEmailPresenter get() {
    // Because the provider is read on each call, two presenters may or may not share a use case,
    // depending on that provider.
    return proxyProvideEnterEmailPresenter(module, useCaseProvider.get());
  }

  public static EnterEmailPresenterFactory create(EnterEmailModule module,
      Provider<EmailFormUseCase> useCaseProvider) {
    return new EnterEmailPresenterFactory(module, useCaseProvider);
  }

  public static EnterEmailPresenter proxyProvideEnterEmailPresenter(EnterEmailModule instance,
      EmailFormUseCase enterEmailUseCase) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEnterEmailPresenter(enterEmailUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
