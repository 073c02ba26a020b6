/*
 * Supplies DeleteCausePresenter objects by taking an AdShowUseCase from its provider and passing
 * it to ListCauseForDeleteAdModule.provideListCauseForDeleteAdPresenter. If that provider is
 * backed by ListCauseForDeleteAdUseCaseFactory, one get() builds the use case and then the
 * presenter.
 */
package com.telvovik.ipivi.di.showad2;

import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;

import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;
import com.telvovik.ipivi.usecase.AdShowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListCauseForDeleteAdPresenterFactory implements Factory<DeleteCausePresenter> {
  private final ListCauseForDeleteAdModule module;

  /**
   * Supplies the AdShowUseCase the presenter wraps.
   */
  private final Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider;

  public ListCauseForDeleteAdPresenterFactory(ListCauseForDeleteAdModule module,
      Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider) {
    this.module = module;
    this.listCauseForDeleteAdUseCaseProvider = listCauseForDeleteAdUseCaseProvider;
  }

  @Override
  public DeleteCausePresenter get() {
    // The use case is fetched again on every call and never cached here.
    return proxyProvideListCauseForDeleteAdPresenter(module, listCauseForDeleteAdUseCaseProvider.get());
  }

  public static ListCauseForDeleteAdPresenterFactory create(ListCauseForDeleteAdModule module,
      Provider<AdShowUseCase> listCauseForDeleteAdUseCaseProvider) {
    return new ListCauseForDeleteAdPresenterFactory(module, listCauseForDeleteAdUseCaseProvider);
  }

  public static DeleteCausePresenter proxyProvideListCauseForDeleteAdPresenter(
      ListCauseForDeleteAdModule instance, AdShowUseCase listCauseForDeleteAdUseCase) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideListCauseForDeleteAdPresenter(listCauseForDeleteAdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
