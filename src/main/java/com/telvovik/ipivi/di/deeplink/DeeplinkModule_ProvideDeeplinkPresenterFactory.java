package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;
import com.telvovik.ipivi.usecase.SplashUseCase;

import f.c.b_2;
import f.c.c_2;
import i.a.a_2;

/**
 * Builds a DeeplinkPresenter from the deeplink and splash use cases. Both are fetched again on
 * each get().
 */
public final class DeeplinkModule_ProvideDeeplinkPresenterFactory implements b_2<DeeplinkPresenter> {
  private final DeeplinkModule module;
  private final a_2<DeeplinkUseCase> deeplinkUseCaseProvider;
  private final a_2<SplashUseCase> splashUseCaseProvider;

  public DeeplinkModule_ProvideDeeplinkPresenterFactory(
      DeeplinkModule module,
      a_2<DeeplinkUseCase> deeplinkUseCaseProvider,
      a_2<SplashUseCase> splashUseCaseProvider) {
    this.module = module;
    this.deeplinkUseCaseProvider = deeplinkUseCaseProvider;
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  public static DeeplinkModule_ProvideDeeplinkPresenterFactory create(
      DeeplinkModule module,
      a_2<DeeplinkUseCase> deeplinkUseCaseProvider,
      a_2<SplashUseCase> splashUseCaseProvider) {
    return new DeeplinkModule_ProvideDeeplinkPresenterFactory(module, deeplinkUseCaseProvider, splashUseCaseProvider);
  }

  /**
   * This is static so callers holding both use cases can skip the factory instance.
   */
  public static DeeplinkPresenter provideDeeplinkPresenter(
      DeeplinkModule module, DeeplinkUseCase deeplinkUseCase, SplashUseCase splashUseCase) {
    DeeplinkPresenter presenter = module.provideDeeplinkPresenter(deeplinkUseCase, splashUseCase);
    c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public DeeplinkPresenter get() {
    // The deeplink use case is fetched before the splash use case. Each call yields a new
    // DeeplinkPresenterImpl.
    return provideDeeplinkPresenter(module, deeplinkUseCaseProvider.get(), splashUseCaseProvider.get());
  }
}
