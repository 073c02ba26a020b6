/*
 * Supplies SuccessAddNewAdPresenter objects on demand. Each get asks the PageListUseCase2 provider
 * once and passes the result to SuccessAddNewAdModule.provideSuccessAddNewAdPresenter.
 * SuccessAddNewAdUseCaseFactory is a Provider of that type, so it can fill the slot.
 */
package com.telvovik.ipivi.di.successaddnewad;

import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter;
import com.telvovik.ipivi.usecase.PageListUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuccessAddNewAdPresenterFactory implements Factory<SuccessAddNewAdPresenter> {
  private final SuccessAddNewAdModule module;

  private final Provider<PageListUseCase2> successAddNewAdUseCaseProvider;

  public SuccessAddNewAdPresenterFactory(SuccessAddNewAdModule module,
      Provider<PageListUseCase2> successAddNewAdUseCaseProvider) {
    this.module = module;
    this.successAddNewAdUseCaseProvider = successAddNewAdUseCaseProvider;
  }

  @Override
  public SuccessAddNewAdPresenter get() {
    // If the provider throws, the module is skipped; a null presenter raises NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(
        module.provideSuccessAddNewAdPresenter(successAddNewAdUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor with the same two arguments.
   */
  public static SuccessAddNewAdPresenterFactory create(SuccessAddNewAdModule module,
      Provider<PageListUseCase2> successAddNewAdUseCaseProvider) {
    return new SuccessAddNewAdPresenterFactory(module, successAddNewAdUseCaseProvider);
  }

  /** Proxies {@link SuccessAddNewAdModule#provideSuccessAddNewAdPresenter}. */
  public static SuccessAddNewAdPresenter provideSuccessAddNewAdPresenter(
      SuccessAddNewAdModule instance, PageListUseCase2 successAddNewAdUseCase) {
    // Takes the use case directly instead of through a provider, and applies the same null check.
    return Preconditions.checkNotNull(
        instance.provideSuccessAddNewAdPresenter(successAddNewAdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
