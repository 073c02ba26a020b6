/*
 * Supplies SettingsPageDetailsPresenter instances through Dagger's Factory interface. get pulls a
 * PageTitleUseCase from its provider and passes it, with the module, to the static proxy. The
 * proxy calls the module's presenter method and rejects a null result.
 */
package com.telvovik.ipivi.di.settingspage;

import com.telvovik.ipivi.usecase.PageTitleUseCase;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPageDetailsPresenter_Factory
    implements Factory<SettingsPageDetailsPresenter> {
  private final SettingsPageDetailsModule module;

  /**
   * Source of the PageTitleUseCase passed to the presenter, queried each time get runs.
   */
  private final Provider<PageTitleUseCase> settingsPageDetailsUseCaseProvider;

  public SettingsPageDetailsPresenter_Factory(
      SettingsPageDetailsModule module,
      Provider<PageTitleUseCase> settingsPageDetailsUseCaseProvider) {
    this.module = module;
    this.settingsPageDetailsUseCaseProvider = settingsPageDetailsUseCaseProvider;
  }

  @Override
  public SettingsPageDetailsPresenter get() {
    // Each call asks the provider again and builds a new presenter, so the provider's scoping
    // decides whether presenters share one use case.
    return proxyProvideSettingsPageDetailsPresenter(
        module, settingsPageDetailsUseCaseProvider.get());
  }

  public static SettingsPageDetailsPresenter_Factory create(
      SettingsPageDetailsModule module,
      Provider<PageTitleUseCase> settingsPageDetailsUseCaseProvider) {
    return new SettingsPageDetailsPresenter_Factory(
        module, settingsPageDetailsUseCaseProvider);
  }

  public static SettingsPageDetailsPresenter proxyProvideSettingsPageDetailsPresenter(
      SettingsPageDetailsModule instance, PageTitleUseCase settingsPageDetailsUseCase) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideSettingsPageDetailsPresenter(settingsPageDetailsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
