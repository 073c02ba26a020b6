/*
 * Supplies AdPushSelectionPresenter instances through Dagger's Factory interface. get resolves the
 * selection use case and the AdDetailsUseCase2 from the two stored providers, then hands them to
 * SelectionModule.provideSelectionPresenter through the static proxy, which rejects a null result.
 */
package com.telvovik.ipivi.di.selection;

import com.telvovik.ipivi.di.selection.SelectionModule;

import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionPresenterFactory implements Factory<AdPushSelectionPresenter> {
  private final SelectionModule module;

  /**
   * Source of the AdSelectionGroupUseCase, built by provideSelectionUseCase.
   */
  private final Provider<AdSelectionGroupUseCase> selectionUseCaseProvider;

  /**
   * Source of the AdDetailsUseCase2 that provideFavoriteUseCase builds.
   */
  private final Provider<AdDetailsUseCase2> favoriteUseCaseProvider;

  public SelectionPresenterFactory(
      SelectionModule module,
      Provider<AdSelectionGroupUseCase> selectionUseCaseProvider,
      Provider<AdDetailsUseCase2> favoriteUseCaseProvider) {
    this.module = module;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public AdPushSelectionPresenter get() {
    // The selection provider is called before the favorite provider, once each per get.
    return proxyProvideSelectionPresenter(
        module, selectionUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static SelectionPresenterFactory create(
      SelectionModule module,
      Provider<AdSelectionGroupUseCase> selectionUseCaseProvider,
      Provider<AdDetailsUseCase2> favoriteUseCaseProvider) {
    return new SelectionPresenterFactory(module, selectionUseCaseProvider, favoriteUseCaseProvider);
  }

  /** Proxies to invoke {@code module.provideSelectionPresenter} outside of this {@link Factory}. */
  public static AdPushSelectionPresenter proxyProvideSelectionPresenter(
      SelectionModule instance,
      AdSelectionGroupUseCase selectionUseCase,
      AdDetailsUseCase2 favoriteUseCase) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSelectionPresenter(selectionUseCase, favoriteUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
