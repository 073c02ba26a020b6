/*
 * Binds NewAdPreviewPresenter to a PreviewPhotoPresenter built from the application and the photo
 * upload manager. Each call constructs a new presenter.
 */
package com.telvovik.ipivi.di.newadpreview;

import android.app.Application;

import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.ui.new_ad_preview_photo.NewAdPreviewPresenter;
import com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoPresenter;

public final class NewAdPreviewModule {
   public final NewAdPreviewPresenter createNewAdPreviewPresenter(Application application, PhotoUploadManager uploadPhotoService) {
      return new PreviewPhotoPresenter(application, uploadPhotoService);
   }
}
