/*
 * Dagger factory that asks the module for a new presenter each time get is called, taking the use
 * case from its provider first.
 */
package com.telvovik.ipivi.di.activeservices;

import com.telvovik.ipivi.ui.active_services.ActiveServicePresenter;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveServicesModule_ProvidePresenterFactory implements Factory<ActiveServicePresenter> {
  private final ActiveServicesModule module;

  private final Provider<ActiveServiceUseCase> useCaseProvider;

  public ActiveServicesModule_ProvidePresenterFactory(ActiveServicesModule module,
      Provider<ActiveServiceUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ActiveServicePresenter get() {
    // Nothing is cached here: every call builds another presenter, and also a new use case unless
    // the provider itself reuses one.
    return proxyProvidePresenter(module, useCaseProvider.get());
  }

  public static ActiveServicesModule_ProvidePresenterFactory create(ActiveServicesModule module,
      Provider<ActiveServiceUseCase> useCaseProvider) {
    return new ActiveServicesModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static ActiveServicePresenter proxyProvidePresenter(ActiveServicesModule instance,
      ActiveServiceUseCase useCase) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideActiveServicesPresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
