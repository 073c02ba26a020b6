/*
 * Supplies BaseNewAdPresenter objects on demand. It holds ten references: the NewAdModule plus
 * nine providers. On each get it asks every provider once and passes the nine results to
 * NewAdModule.provideNewAdPresenter. Several provider slots match the other factories in this
 * package by type; NewAdUseCaseFactory, ProfileUseCaseFactory and PhoneEditingUseCaseFactory are
 * all Providers of the types those slots hold. The static method offers the same construction for
 * a caller that already holds all nine dependencies.
 */
package com.telvovik.ipivi.di.newad;

import android.app.Application;

import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.new_ad.BaseNewAdPresenter;
import com.telvovik.ipivi.usecase.AdEditService;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.usecase.SpecificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewAdPresenterFactory implements Factory<BaseNewAdPresenter> {
  private final NewAdModule module;

  /**
   * Supplies the Android Application, which is always the first argument to the presenter.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Has the same type that NewAdUseCaseFactory provides.
   */
  private final Provider<AdEditService> newAdUseCaseProvider;

  private final Provider<SpecificationUseCase> specUseCaseProvider;

  /**
   * Has the same type that ProfileUseCaseFactory provides.
   */
  private final Provider<ProfileInteractor> profileUseCaseProvider;

  /**
   * Has the same type that PhoneEditingUseCaseFactory provides.
   */
  private final Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider;

  private final Provider<PhoneConfirmationUseCase> phoneConfirmationRequiredUseCaseProvider;

  /**
   * Named for settings, but this slot holds a PageListUseCase, the type the module's first method
   * returns.
   */
  private final Provider<PageListUseCase> settingsUseCaseProvider;

  private final Provider<PhotoUploadManager> uploadPhotoUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NewAdPresenterFactory(NewAdModule module,
      Provider<Application> applicationProvider,
      Provider<AdEditService> newAdUseCaseProvider,
      Provider<SpecificationUseCase> specUseCaseProvider,
      Provider<ProfileInteractor> profileUseCaseProvider,
      Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider,
      Provider<PhoneConfirmationUseCase> phoneConfirmationRequiredUseCaseProvider,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<PhotoUploadManager> uploadPhotoUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.newAdUseCaseProvider = newAdUseCaseProvider;
    this.specUseCaseProvider = specUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.phoneEditingUseCaseProvider = phoneEditingUseCaseProvider;
    this.phoneConfirmationRequiredUseCaseProvider = phoneConfirmationRequiredUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BaseNewAdPresenter get() {
    // The nine providers are read in parameter order, so any side effects of building a dependency
    // happen in that order. If one throws, the later providers and the module are not reached.
    // Each call yields a new presenter, and a null from the module raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideNewAdPresenter(
            applicationProvider.get(),
            newAdUseCaseProvider.get(),
            specUseCaseProvider.get(),
            profileUseCaseProvider.get(),
            phoneEditingUseCaseProvider.get(),
            phoneConfirmationRequiredUseCaseProvider.get(),
            settingsUseCaseProvider.get(),
            uploadPhotoUseCaseProvider.get(),
            analyticsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes its ten arguments unchanged to the constructor.
   */
  public static NewAdPresenterFactory create(NewAdModule module,
      Provider<Application> applicationProvider,
      Provider<AdEditService> newAdUseCaseProvider,
      Provider<SpecificationUseCase> specUseCaseProvider,
      Provider<ProfileInteractor> profileUseCaseProvider,
      Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider,
      Provider<PhoneConfirmationUseCase> phoneConfirmationRequiredUseCaseProvider,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<PhotoUploadManager> uploadPhotoUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NewAdPresenterFactory(
        module,
        applicationProvider,
        newAdUseCaseProvider,
        specUseCaseProvider,
        profileUseCaseProvider,
        phoneEditingUseCaseProvider,
        phoneConfirmationRequiredUseCaseProvider,
        settingsUseCaseProvider,
        uploadPhotoUseCaseProvider,
        analyticsServiceProvider);
  }

  /** Proxies {@link NewAdModule#provideNewAdPresenter}. */
  public static BaseNewAdPresenter provideNewAdPresenter(NewAdModule instance,
      Application application,
      AdEditService newAdUseCase,
      SpecificationUseCase specUseCase,
      ProfileInteractor profileUseCase,
      PhoneInfoUseCase phoneEditingUseCase,
      PhoneConfirmationUseCase phoneConfirmationRequiredUseCase,
      PageListUseCase settingsUseCase,
      PhotoUploadManager uploadPhotoUseCase,
      AnalyticsService analyticsService) {
    // Takes ready-made dependencies instead of providers, so it skips every get; it still rejects
    // a null result.
    return Preconditions.checkNotNull(
        instance.provideNewAdPresenter(
            application,
            newAdUseCase,
            specUseCase,
            profileUseCase,
            phoneEditingUseCase,
            phoneConfirmationRequiredUseCase,
            settingsUseCase,
            uploadPhotoUseCase,
            analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
