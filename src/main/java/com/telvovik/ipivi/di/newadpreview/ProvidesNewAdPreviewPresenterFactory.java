/*
 * Dagger factory for NewAdPreviewPresenter. get() resolves the Application and the
 * PhotoUploadManager from their providers and passes them to
 * NewAdPreviewModule.createNewAdPreviewPresenter, which builds a PreviewPhotoPresenter. create
 * wraps the module and providers in a factory. The static provideNewAdPreviewPresenter runs the
 * same module call with instances already resolved.
 */
package com.telvovik.ipivi.di.newadpreview;

import android.app.Application;

import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.ui.new_ad_preview_photo.NewAdPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesNewAdPreviewPresenterFactory implements Factory<NewAdPreviewPresenter> {
  private final NewAdPreviewModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PhotoUploadManager> uploadPhotoServiceProvider;

  public ProvidesNewAdPreviewPresenterFactory(NewAdPreviewModule module,
      Provider<Application> applicationProvider,
      Provider<PhotoUploadManager> uploadPhotoServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.uploadPhotoServiceProvider = uploadPhotoServiceProvider;
  }

  @Override
  public NewAdPreviewPresenter get() {
    // Because the module constructs a new presenter each time and nothing is kept here, each get()
    // returns a separate presenter.
    return provideNewAdPreviewPresenter(module, applicationProvider.get(), uploadPhotoServiceProvider.get());
  }

  public static ProvidesNewAdPreviewPresenterFactory create(NewAdPreviewModule module,
      Provider<Application> applicationProvider,
      Provider<PhotoUploadManager> uploadPhotoServiceProvider) {
    return new ProvidesNewAdPreviewPresenterFactory(module, applicationProvider, uploadPhotoServiceProvider);
  }

  public static NewAdPreviewPresenter provideNewAdPreviewPresenter(NewAdPreviewModule module,
      Application application, PhotoUploadManager uploadPhotoService) {
    NewAdPreviewPresenter presenter = module.createNewAdPreviewPresenter(application, uploadPhotoService);
    // A null from the module is turned into a NullPointerException carrying this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
