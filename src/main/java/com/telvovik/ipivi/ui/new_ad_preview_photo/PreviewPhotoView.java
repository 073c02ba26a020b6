/*
 * Adds the photo-screen calls to BaseView: configureScreen takes the photo list and a start
 * position; the rest delete, add, update or set the cover photo, or report an update error.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.LocalPhotoModel;

import java.util.List;

public interface PreviewPhotoView extends BaseView {

    void showUpdateError();

    void configureScreen(List<LocalPhotoModel> model, int position);

    void deletePhoto(LocalPhotoModel file, int position);

    void addPhoto(LocalPhotoModel file);

    void updatePhoto(LocalPhotoModel file, boolean flag);

    void setCoverPhoto(LocalPhotoModel file);
}
