/*
 * Supplies a DeeplinkPresenter on demand. get pulls a DeeplinkUseCase and a SplashUseCase from
 * their providers and passes both to DeeplinkModule.provideDeeplinkPresenter. The constructor and
 * create only keep references, so nothing is resolved until get runs. Each call returns a new
 * DeeplinkPresenterImpl built over whatever the two providers return at that moment.
 */
package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;
import com.telvovik.ipivi.usecase.SplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeeplinkModule_ProvideDeeplinkPresenterFactory implements Factory<DeeplinkPresenter> {
  private final DeeplinkModule module;
  private final Provider<DeeplinkUseCase> deeplinkUseCaseProvider;
  private final Provider<SplashUseCase> splashUseCaseProvider;

  public DeeplinkModule_ProvideDeeplinkPresenterFactory(
      DeeplinkModule module,
      Provider<DeeplinkUseCase> deeplinkUseCaseProvider,
      Provider<SplashUseCase> splashUseCaseProvider) {
    this.module = module;
    this.deeplinkUseCaseProvider = deeplinkUseCaseProvider;
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  public static DeeplinkModule_ProvideDeeplinkPresenterFactory create(
      DeeplinkModule module,
      Provider<DeeplinkUseCase> deeplinkUseCaseProvider,
      Provider<SplashUseCase> splashUseCaseProvider) {
    return new DeeplinkModule_ProvideDeeplinkPresenterFactory(module, deeplinkUseCaseProvider, splashUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the presenter without providers; the
   * result still goes through the null check.
   */
  public static DeeplinkPresenter provideDeeplinkPresenter(
      DeeplinkModule module, DeeplinkUseCase deeplinkUseCase, SplashUseCase splashUseCase) {
    DeeplinkPresenter presenter = module.provideDeeplinkPresenter(deeplinkUseCase, splashUseCase);
    // A null from the module fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public DeeplinkPresenter get() {
    // The deep link use case is resolved before the splash use case on each call.
    return provideDeeplinkPresenter(module, deeplinkUseCaseProvider.get(), splashUseCaseProvider.get());
  }
}
