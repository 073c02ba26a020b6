/*
 * Keeps the ad preview screen's photo list in step with the upload manager and the view. For
 * adding by path or by picked file, removing and moving to the front, the upload manager is called
 * first. The change is then applied to the local photos list and mirrored to the view state, and
 * loadPhotos fills the list from the manager. Upload outcomes arrive on the manager's status
 * stream, subscribed on each attachView, and each loaded or failed photo is written back into the
 * list and redrawn. Every Rx subscription goes into one CompositeDisposable, which
 * clearDisposables empties.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo;

import android.app.Application;

import com.telvovik.ipivi.error.FileException;
import com.telvovik.ipivi.service2.PhotoLoadState;
import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.util.FileContentReader;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PreviewPhotoPresenter extends NewAdPreviewPresenter {
    private final Application application;
    private final PhotoUploadManager uploadPhotoAdService;
    /**
     * Local list behind the view; index 0 is the front, where movePhotoToFront puts the photo it
     * then reports as the cover.
     */
    private List<LocalPhotoModel> photos;
    /**
     * Collects the status-stream and file-read subscriptions so clearDisposables can dispose all
     * of them in one call.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public PreviewPhotoPresenter(Application application, PhotoUploadManager uploadPhotoAdService) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(uploadPhotoAdService, "uploadPhotoAdService");
        this.application = application;
        this.uploadPhotoAdService = uploadPhotoAdService;
        this.photos = new ArrayList();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Passes the photo to CommonUtilsKt.updateItem over the list, then has the view redraw it; the
     * status consumer passes upd false for a loaded photo and true for a failed one.
     */
    private void addPhoto(LocalPhotoModel p, boolean upd) {
        CommonUtilsKt.updateItem(photos, p);
        getViewState().updatePhoto(p, upd);
    }

    /**
     * Appends only when no equal photo (by the model's equals) is listed yet, so a repeated add
     * changes neither the list nor the view.
     */
    private void addPhotoIfAbsent(LocalPhotoModel p) {
        if (!this.photos.contains(p)) {
            photos.add(p);
            getViewState().addPhoto(p);
        }
    }

    /**
     * Each attachView calls this again and adds one more subscription to disposables.
     */
    private void subscribeToUploads() {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(uploadPhotoAdService.getStatusStream()).subscribe(new io.reactivex.functions.Consumer<PhotoLoadState>() {
            @Override
            public final void accept(PhotoLoadState it) {
                // Other state types fall through both branches and are ignored.
                if (it instanceof PhotoLoadState.LoadedState) {
                    addPhotoInternal(PreviewPhotoPresenter.this, ((PhotoLoadState.LoadedState) it).getPhoto(), false);
                } else if (it instanceof PhotoLoadState.ErrorState) {
                    PhotoLoadState.ErrorState errorState = (PhotoLoadState.ErrorState) it;
                    addPhoto(errorState.getPhoto(), true);
                    // Only a FileException is logged and shown as an invalid image with its file
                    // name; any other error only updates the photo.
                    if (errorState.getError() instanceof FileException) {
                        CommonUtilsKt.logError(PreviewPhotoPresenter.this, "Can't decode image", errorState.getError());
                        getViewState().showErrorInvalidImage(false, ((FileException) errorState.getError()).getFileName());
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable t) {
                // A stream error is only logged, and under Rx rules it ends this subscription, so
                // no further statuses arrive until the next attach.
                CommonUtilsKt.logError(PreviewPhotoPresenter.this, "Error while sending photo to server: ", t);
            }
        });
        disposables.add(disposable);
    }

    @Override
    public void removePhoto(LocalPhotoModel p) {
        Intrinsics.checkParameterIsNotNull(p, "localPhotoModel");
        // The index is read before removal so the view can be told which position to show next.
        int index = photos.indexOf(p);
        // The manager is told even when the photo is not in the local list.
        uploadPhotoAdService.removePhoto(p);
        if (index >= 0) {
            photos.remove(p);
            // Picks the neighbour to show: with 3 photos, removing index 2 leaves size 2, so index
            // is clamped to 1; removing the last photo gives -1.
            if (photos.isEmpty()) {
                index = -1;
            } else if (index >= photos.size()) {
                index = photos.size() - 1;
            }
            getViewState().deletePhoto(p, index);
        }
    }

    @Override
    public void attachView(PreviewPhotoView view) {
        super.attachView(view);
        // Subscribes after the base attach, on every attach.
        subscribeToUploads();
    }

    @Override
    public void onFileSelected(File file) {
        // A null file skips reading and only shows the update error.
        if (file != null) {
            // The string read from the file is used as the photo path for addPhotoByPath.
            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOMaybe(FileContentReader.INSTANCE.readContent(application, file)).subscribe(new io.reactivex.functions.Consumer<String>() {
                @Override
                public final void accept(String it) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                    PreviewPhotoPresenter.this.addPhotoByPath(it);
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    PreviewPhotoView viewState = getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Read failures go to the base presenter's shared error handler with its
                    // default arguments.
                    BasePresenter.handleError$default(PreviewPhotoPresenter.this, viewState, it, false, null, 8, null);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "ImageSelectorHelper\n    \u2026e)\n                    })");
            disposables.add(disposable);
        } else {
            getViewState().showUpdateError();
        }
    }

    @Override
    public void movePhotoToFront(LocalPhotoModel p) {
        Intrinsics.checkParameterIsNotNull(p, "photo");
        int index = photos.indexOf(p);
        // The manager is moved even when the photo is missing locally; the view hears only about
        // photos in the list.
        uploadPhotoAdService.moveToFront(p);
        if (index >= 0) {
            // The element taken from the list, not the argument, is reinserted at 0 and reported
            // as the cover.
            p = photos.remove(index);
            photos.add(0, p);
            getViewState().setCoverPhoto(p);
        }
    }

    @Override
    public void addPhotoByPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        // The manager gets the path before the local model is built, even if an equal model is
        // already listed.
        uploadPhotoAdService.addPhoto(path);
        LocalPhotoModel p = new LocalPhotoModel();
        p.setPhoto(path);
        addPhotoIfAbsent(p);
    }

    @Override
    public void loadPhotos(LocalPhotoModel selectedPhoto) {
        // Appends to whatever the list already holds, without clearing it first.
        photos.addAll(uploadPhotoAdService.getPhotos());
        // Position is -1 for an empty list, otherwise 0 unless selectedPhoto is found; with 3
        // photos and the selected one at index 2, position is 2.
        int position = -1;
        if (!photos.isEmpty()) {
            position = 0;
            if (selectedPhoto != null) {
                position = photos.indexOf(selectedPhoto);
                if (position < 0 || position >= photos.size()) {
                    position = 0;
                }
            }
        }
        getViewState().configureScreen(photos, position);
    }

    /**
     * Static forward to addPhoto, used by the status consumer.
     */
    public static final void addPhotoInternal(PreviewPhotoPresenter presenter, LocalPhotoModel p, boolean upd) {
        presenter.addPhoto(p, upd);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
