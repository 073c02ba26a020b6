package com.telvovik.ipivi.di.deletecause;

import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;
import com.telvovik.ipivi.usecase.AdShowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new DeleteCausePresenter on each get(). The use case is pulled from its provider every
 * time.
 */
public final class DeleteCauseModule_ProvideDeleteCausePresenterFactory implements Factory<DeleteCausePresenter> {
  private final DeleteCauseModule module;

  private final Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider;

  public DeleteCauseModule_ProvideDeleteCausePresenterFactory(DeleteCauseModule module,
      Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider) {
    this.module = module;
    this.listCauseForDeleteAdUseCaseProvider = listCauseForDeleteAdUseCaseProvider;
  }

  @Override
  public DeleteCausePresenter get() {
    return proxyProvideListCauseForDeleteAdPresenter(module, listCauseForDeleteAdUseCaseProvider.get());
  }

  public static DeleteCauseModule_ProvideDeleteCausePresenterFactory create(DeleteCauseModule module,
      Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider) {
    return new DeleteCauseModule_ProvideDeleteCausePresenterFactory(module, listCauseForDeleteAdUseCaseProvider);
  }

  /**
   * Takes a ready use case instead of a Provider. A null from the module is rejected with the
   * message below.
   */
  public static DeleteCausePresenter proxyProvideListCauseForDeleteAdPresenter(
      DeleteCauseModule instance, AdShowUseCase listCauseForDeleteAdUseCase) {
    return Preconditions.checkNotNull(instance.provideListCauseForDeleteAdPresenter(listCauseForDeleteAdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
