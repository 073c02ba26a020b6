/*
 * Supplies a BaseSearchPresenter on demand by taking an AdsInteractor2 from its provider and
 * passing it to SearchModule.provideSearchPresenter. Creation only stores references. Each get
 * resolves the interactor again and receives a new SearchHintsPresenter.
 */
package com.telvovik.ipivi.di.search;

import com.telvovik.ipivi.quicksearch.BaseSearchPresenter;
import com.telvovik.ipivi.usecase.AdsInteractor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory implements Factory<BaseSearchPresenter> {
  private final SearchModule module;
  private final Provider<AdsInteractor2> searchUseCaseProvider;

  public SearchModule_ProvideSearchPresenterFactory(
      SearchModule module, Provider<AdsInteractor2> searchUseCaseProvider) {
    this.module = module;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  public static SearchModule_ProvideSearchPresenterFactory create(
      SearchModule module, Provider<AdsInteractor2> searchUseCaseProvider) {
    return new SearchModule_ProvideSearchPresenterFactory(module, searchUseCaseProvider);
  }

  /**
   * Lets a caller that already holds an interactor build the presenter directly, with the same
   * null check as get.
   */
  public static BaseSearchPresenter provideSearchPresenter(
      SearchModule module, AdsInteractor2 searchUseCase) {
    BaseSearchPresenter presenter = module.provideSearchPresenter(searchUseCase);
    // A null from the module becomes a NullPointerException with this message rather than a null
    // presenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BaseSearchPresenter get() {
    return provideSearchPresenter(module, searchUseCaseProvider.get());
  }
}
