/*
 * Supplies MainPresenter objects by passing a MainScreenInteractor, an FcmTokenUseCase, a
 * PhoneConfirmationService, a StartBannerRepository and an AnalyticsService to
 * MainModule.provideMainPresenter. create stores the module and five providers. Every get call
 * resolves them in that order and calls the module again, so a new MainPresenterImpl results each
 * time. A null from the module raises a NullPointerException with the message shown.
 */
package com.telvovik.ipivi.di.main;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.main.MainPresenter;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.MainScreenInteractor;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  /**
   * Yields the MainScreenInteractor, which is the type MainUseCaseFactory produces from the same
   * MainModule.
   */
  private final Provider<MainScreenInteractor> mainUseCaseProvider;

  private final Provider<FcmTokenUseCase> firebaseUseCaseProvider;

  private final Provider<PhoneConfirmationService> confirmPhoneUseCaseProvider;

  /**
   * Supplies a StartBannerRepository that the module receives under the name bannerUseCase.
   */
  private final Provider<StartBannerRepository> bannerUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MainPresenterFactory(MainModule module, Provider<MainScreenInteractor> mainUseCaseProvider,
      Provider<FcmTokenUseCase> firebaseUseCaseProvider,
      Provider<PhoneConfirmationService> confirmPhoneUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.confirmPhoneUseCaseProvider = confirmPhoneUseCaseProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MainPresenterFactory create(MainModule module,
      Provider<MainScreenInteractor> mainUseCaseProvider,
      Provider<FcmTokenUseCase> firebaseUseCaseProvider,
      Provider<PhoneConfirmationService> confirmPhoneUseCaseProvider,
      Provider<StartBannerRepository> bannerUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MainPresenterFactory(module, mainUseCaseProvider, firebaseUseCaseProvider, confirmPhoneUseCaseProvider, bannerUseCaseProvider, analyticsServiceProvider);
  }

  public static MainPresenter provideMainPresenter(MainModule instance, MainScreenInteractor mainUseCase,
      FcmTokenUseCase firebaseUseCase, PhoneConfirmationService confirmPhoneUseCase,
      StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
    // Usable without a factory instance. Arguments follow the module's parameter order, and the
    // only added behaviour is the non-null check.
    return Preconditions.checkNotNull(instance.provideMainPresenter(mainUseCase, firebaseUseCase, confirmPhoneUseCase, bannerUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainPresenter get() {
    // If mainUseCaseProvider is a MainUseCaseFactory, this call also rebuilds the interactor and
    // its nine inputs for every presenter request.
    return provideMainPresenter(module, mainUseCaseProvider.get(), firebaseUseCaseProvider.get(), confirmPhoneUseCaseProvider.get(), bannerUseCaseProvider.get(), analyticsServiceProvider.get());
  }
}
