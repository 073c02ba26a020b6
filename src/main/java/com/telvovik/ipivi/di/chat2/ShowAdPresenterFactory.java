/*
 * Builds the ShowAdPresenter from six inputs. Three of them, AdDetailsUseCase2, DialogsUseCase and
 * PageListUseCase, are the types the other factories in this package produce from the same
 * ShowAdModule. The rest are an AdDetailsUseCase, a StartBannerRepository and an AnalyticsService.
 * create stores the module and six providers. Each get resolves all six in turn and hands them to
 * ShowAdModule.provideShowAdPresenter, rejecting a null result with a NullPointerException.
 * Nothing is cached here, so every request reaches the module again.
 */
package com.telvovik.ipivi.di.chat2;

import com.telvovik.ipivi.di.showad.ShowAdModule;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.show_ad.ShowAdPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowAdPresenterFactory implements Factory<ShowAdPresenter> {
  private final ShowAdModule module;

  /**
   * Gives the AdDetailsUseCase2, the type BaseFavoriteUseCaseFactory yields. It is distinct from
   * the AdDetailsUseCase held below.
   */
  private final Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

  private final Provider<AdDetailsUseCase> showAddUseCaseProvider;

  private final Provider<DialogsUseCase> dialogsUseCaseProvider;

  /**
   * Gives the PageListUseCase that the module receives as settingsUseCase; PageUseCaseFactory
   * yields this type.
   */
  private final Provider<PageListUseCase> settingsUseCaseProvider;

  /**
   * Gives a StartBannerRepository, passed to the module under the name bannerUseCase.
   */
  private final Provider<StartBannerRepository> bannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShowAdPresenterFactory(ShowAdModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdDetailsUseCase> showAddUseCaseProvider,
      Provider<DialogsUseCase> dialogsUseCaseProvider,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.baseFavoriteUseCaseProvider = baseFavoriteUseCaseProvider;
    this.showAddUseCaseProvider = showAddUseCaseProvider;
    this.dialogsUseCaseProvider = dialogsUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ShowAdPresenterFactory create(ShowAdModule module,
      Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider,
      Provider<AdDetailsUseCase> showAddUseCaseProvider,
      Provider<DialogsUseCase> dialogsUseCaseProvider,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShowAdPresenterFactory(module, baseFavoriteUseCaseProvider, showAddUseCaseProvider, dialogsUseCaseProvider, settingsUseCaseProvider, bannerUseCaseProvider, analyticsServiceProvider);
  }

  public static ShowAdPresenter provideShowAdPresenter(ShowAdModule instance,
      AdDetailsUseCase2 baseFavoriteUseCase, AdDetailsUseCase showAddUseCase,
      DialogsUseCase dialogsUseCase, PageListUseCase settingsUseCase,
      StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
    // The six arguments are forwarded in the module's parameter order. If the module returns null,
    // this throws a NullPointerException instead of returning.
    return Preconditions.checkNotNull(instance.provideShowAdPresenter(baseFavoriteUseCase, showAddUseCase, dialogsUseCase, settingsUseCase, bannerUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowAdPresenter get() {
    // If these providers are the sibling factories themselves, each presenter request also re-runs
    // their module methods. That builds fresh use cases for every presenter.
    return provideShowAdPresenter(module, baseFavoriteUseCaseProvider.get(), showAddUseCaseProvider.get(), dialogsUseCaseProvider.get(), settingsUseCaseProvider.get(), bannerUseCaseProvider.get(), analyticsServiceProvider.get());
  }
}
