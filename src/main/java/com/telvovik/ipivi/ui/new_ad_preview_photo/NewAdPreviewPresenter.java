package com.telvovik.ipivi.ui.new_ad_preview_photo;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.LocalPhotoModel;

import java.io.File;

/**
 * PreviewPhotoModule casts its presenter to this type, so any presenter bound there must extend
 * it.
 */
public abstract class NewAdPreviewPresenter extends BasePresenter<PreviewPhotoView> {
    public abstract void addPhotoByPath(String path);

    public abstract void loadPhotos(LocalPhotoModel localPhotoModel);

    public abstract void movePhotoToFront(LocalPhotoModel localPhotoModel);

    public abstract void onFileSelected(File file);

    public abstract void removePhoto(LocalPhotoModel localPhotoModel);

    /** The photo the screen opens at; the screen sets it from its intent. */
    private LocalPhotoModel selectedPhoto;

    public LocalPhotoModel getSelectedPhoto() {
        return selectedPhoto;
    }

    public void setSelectedPhoto(LocalPhotoModel selectedPhoto) {
        this.selectedPhoto = selectedPhoto;
    }

    /** The photos are loaded once, when the screen first shows, at the selected photo. */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadPhotos(selectedPhoto);
    }
}
