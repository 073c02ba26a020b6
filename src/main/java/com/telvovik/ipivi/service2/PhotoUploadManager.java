/*
 * Keeps an ordered list of photos for an ad and uploads the local ones to the server one at a
 * time, reporting progress, errors and idleness through a status stream. addPhoto adds an entry
 * and starts an upload chain if none is running. Each step of the chain picks the first pending
 * photo, builds an upload part that reports progress, sends it, and stores the returned id and
 * hash. It then moves on to the next pending photo and publishes Idle when none is left. A failure
 * marks the photo with an error text and the chain continues, while photos sharing a hash are
 * flagged as duplicates.
 */
package com.telvovik.ipivi.service2;

import android.content.Context;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.error.ForbiddenException;
import com.telvovik.ipivi.mapper.AdMappingKt;
import com.telvovik.ipivi.mapper.PhotoMappingKt;
import com.telvovik.ipivi.repository.AdRepository;
import com.swapix.pl.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PhotoUploadManager {
    private final AdRepository adRepository;
    private final Context context;
    /**
     * The copy-on-write list lets the upload chain iterate while callers add, remove or reorder
     * entries, because each iteration runs over a snapshot.
     */
    private final List<LocalPhotoModel> photos;
    private final PublishSubject<PhotoLoadState> statusSubject;
    /**
     * startUpload sets this and the chain's success callback clears it, and addPhoto starts a new
     * chain only while it is null.
     */
    private Disposable uploadDisposable;

    public PhotoUploadManager(AdRepository adRepository, Context context) {
        this.adRepository = adRepository;
        this.context = context;
        this.photos = new CopyOnWriteArrayList<>();
        PublishSubject<PhotoLoadState> subject = PublishSubject.create();
        this.statusSubject = subject;
    }

    /**
     * The chain recurses through here after every photo, whether it succeeded or failed, so the
     * returned Single completes only when no pending photo remains, and then it yields true.
     */
    private final Single<Boolean> uploadNextPhoto() {
        LocalPhotoModel nextPhoto = findNextPendingPhoto();
        if (nextPhoto != null) {
            return uploadPhoto(nextPhoto);
        }
        publishStatus(PhotoLoadState.IdleState.INSTANCE);
        Single<Boolean> result = Single.just(true);
        return result;
    }

    private final void publishStatus(PhotoLoadState photoLoadState) {
        this.statusSubject.onNext(photoLoadState);
    }

    // A photo is pending when it is still local, has no error and has no server id yet.
    private final LocalPhotoModel findNextPendingPhoto() {
        Iterator<LocalPhotoModel> it = this.photos.iterator();
        while (it.hasNext()) {
            LocalPhotoModel localPhotoModel = it.next();
            if (!(localPhotoModel instanceof PhotoModel)) {
                CharSequence errorText = localPhotoModel.getErrorText();
                // A failed photo keeps its error text and is skipped, so the chain does not retry
                // the same failure endlessly; retryFailedPhotos clears the text to make it
                // eligible again.
                if (!(errorText == null || errorText.length() == 0) || localPhotoModel.getCandidateToAdPhotoId() != null) {
                    continue;
                }
                return localPhotoModel;
            }
        }
        return null;
    }

    private final Single<Boolean> uploadPhoto(LocalPhotoModel localPhotoModel) {
        // Building the part inside fromCallable defers that work to subscription time and sends
        // its exceptions to the outer onErrorResumeNext. Progress is published only while the
        // photo is still in the list, so a removed photo stops emitting.
        Single<Boolean> upload = Single.fromCallable(() -> AdMappingKt.createImagePart(localPhotoModel.getPhoto(), progress -> {
            localPhotoModel.setProgressLoadToServer(progress);
            if (getPhotos().contains(localPhotoModel)) {
                publishStatus(new PhotoLoadState.LoadedState(localPhotoModel));
            }
            return Unit.INSTANCE;
        })).flatMap(paramForUploadFile -> this.adRepository.uploadAdPhoto(paramForUploadFile).flatMap(photoResponse -> {
            localPhotoModel.setCandidateToAdPhotoId(photoResponse.getFirst());
            // The hash is stored before filtering, so the filtered list always includes this
            // photo, and a size above one means another entry shares the hash. For example, if
            // photos A and B have the same hash, both are flagged and both get the duplicate error
            // text.
            localPhotoModel.setHash(photoResponse.getSecond());
            List<LocalPhotoModel> sameHashPhotos = PhotoMappingKt.filterPhotosByHash(getPhotos(), photoResponse.getSecond());
            if (sameHashPhotos.size() > 1) {
                for (LocalPhotoModel duplicate : sameHashPhotos) {
                    duplicate.setDuplicate(true);
                    duplicate.setErrorText(this.context.getString(R.string.new_ad_validation_error_photo_duplicate));
                    publishStatus(new PhotoLoadState.ErrorState(duplicate, null));
                }
            } else if (getPhotos().contains(localPhotoModel)) {
                // A unique upload is reported as an ErrorState with a null throwable, which
                // carries the photo's updated state to subscribers.
                publishStatus(new PhotoLoadState.ErrorState(localPhotoModel, null));
            }
            return uploadNextPhoto();
        }).onErrorResumeNext(it -> {
            handleUploadError(localPhotoModel, it);
            return uploadNextPhoto();
        })).onErrorResumeNext(it -> {
            handleUploadError(localPhotoModel, it);
            return uploadNextPhoto();
        });
        return upload;
    }

    /**
     * Clearing the list also makes the contains checks in pending callbacks fail, so no further
     * status is published for the dropped photos.
     */
    public final void cancelUploads() {
        Disposable disposable = this.uploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.uploadDisposable = null;
        this.photos.clear();
    }

    private final void handleUploadError(LocalPhotoModel localPhotoModel, Throwable th) {
        // A photo removed during its upload gets no error text and no status.
        if (this.photos.contains(localPhotoModel)) {
            // A ForbiddenException selects the size message, and any other error selects the
            // generic upload message; the progress is reset to zero.
            localPhotoModel.setErrorText(this.context.getString(th instanceof ForbiddenException ? R.string.validation_photo_have_large_size : R.string.new_ad_validation_error_photo_upload));
            localPhotoModel.setProgressLoadToServer(0.0d);
            publishStatus(new PhotoLoadState.ErrorState(localPhotoModel, th));
        }
    }

    private final void startUpload() {
        // Only success clears the handle; an error is just logged.
        this.uploadDisposable = SchedulerExtensionsKt.performOnIO(uploadNextPhoto()).subscribe(result -> {
            this.uploadDisposable = null;
        }, error -> {
            CommonUtilsKt.logError(this, "Error while sending photo ad to server: ", error);
        });
    }

    public final void addPhoto(String pathToFile) {
        LocalPhotoModel localPhotoModel = new LocalPhotoModel();
        localPhotoModel.setPhoto(pathToFile);
        // A negative result from updateItem means the photo is appended at the end.
        if (CommonUtilsKt.updateItem(this.photos, localPhotoModel) < 0) {
            this.photos.add(localPhotoModel);
        }
        // A running chain reads the live list, so it picks up the new photo at its next step.
        if (this.uploadDisposable == null) {
            startUpload();
        }
    }

    public final void removePhoto(LocalPhotoModel localPhotoModel) {
        this.photos.remove(localPhotoModel);
        String hash = localPhotoModel.getHash();
        // After the removal, if at most one photo still shares the hash, its duplicate flag and
        // error are cleared. For example, removing A from the duplicates A and B clears B, but
        // removing one of three leaves the other two flagged.
        List<LocalPhotoModel> filterPhotosByHash = PhotoMappingKt.filterPhotosByHash(this.photos, hash == null ? "" : hash);
        if (filterPhotosByHash.size() <= 1) {
            for (LocalPhotoModel samePhoto : filterPhotosByHash) {
                samePhoto.setDuplicate(false);
                samePhoto.setErrorText(null);
                publishStatus(new PhotoLoadState.ErrorState(samePhoto, null));
            }
        }
    }

    /**
     * Replaces the contents without starting an upload or publishing a status.
     */
    public final void setPhotos(List<? extends LocalPhotoModel> list) {
        this.photos.clear();
        this.photos.addAll(list);
    }

    /**
     * Returns the live list itself, so callers see and can change the managed state.
     */
    public final List<LocalPhotoModel> getPhotos() {
        return this.photos;
    }

    public final void moveToFront(LocalPhotoModel localPhotoModel) {
        int indexOf = this.photos.indexOf(localPhotoModel);
        if (indexOf >= 0) {
            // An entry not found in the list is ignored.
            this.photos.add(0, this.photos.remove(indexOf));
        }
    }

    public final PublishSubject<PhotoLoadState> getStatusStream() {
        return this.statusSubject;
    }

    /**
     * Duplicate errors take priority, and the result falls back to an empty string when no photo
     * has an error text.
     */
    public final String getFirstErrorText() {
        Collection collection = new ArrayList();
        for (Object next : this.photos) {
            if (((LocalPhotoModel) next).isDuplicate()) {
                collection.add(next);
            }
        }
        String str = "";
        if (!((List) collection).isEmpty()) {
            String errorText = ((LocalPhotoModel) CollectionsKt.first((List) collection)).getErrorText();
            return errorText == null ? str : errorText;
        }
        Iterator<LocalPhotoModel> it = this.photos.iterator();
        LocalPhotoModel localPhotoModel = null;
        while (it.hasNext()) {
            LocalPhotoModel candidate = it.next();
            CharSequence candidateErrorText = candidate.getErrorText();
            if (!(candidateErrorText == null || candidateErrorText.length() == 0)) {
                localPhotoModel = candidate;
                break;
            }
        }
        if (localPhotoModel == null) {
            return str;
        }
        String foundErrorText = localPhotoModel.getErrorText();
        return foundErrorText == null ? str : foundErrorText;
    }

    // True when some local photo has no server id yet or failed with an error.
    public final boolean hasIncompletePhotos() {
        Iterable<LocalPhotoModel> iterable = this.photos;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (LocalPhotoModel localPhotoModel : iterable) {
                if (!(localPhotoModel instanceof PhotoModel)) {
                    // Duplicates count as incomplete, because even with an id they carry an error
                    // text.
                    if (localPhotoModel.getCandidateToAdPhotoId() == null) {
                        return true;
                    }
                    CharSequence errorText = localPhotoModel.getErrorText();
                    if (!(errorText == null || errorText.length() == 0)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * This runs only when no chain is active, meaning the handle is null or disposed.
     */
    public final void retryFailedPhotos() {
        Disposable disposable = this.uploadDisposable;
        if (disposable == null || (disposable != null && disposable.isDisposed())) {
            Iterable item = this.photos;
            Collection arrayList = new ArrayList();
            for (Object next : item) {
                LocalPhotoModel localPhotoModel = (LocalPhotoModel) next;
                // Duplicates are left out, so their duplicate error stays.
                if (!(localPhotoModel instanceof PhotoModel) && !localPhotoModel.isDuplicate()) {
                    if (localPhotoModel.getCandidateToAdPhotoId() == null) {
                        arrayList.add(next);
                    } else {
                        CharSequence errorText = localPhotoModel.getErrorText();
                        if (!(errorText == null || errorText.length() == 0)) {
                            arrayList.add(next);
                        }
                    }
                }
            }
            List<LocalPhotoModel> list = (List) arrayList;
            Iterable<LocalPhotoModel> iterable = list;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (LocalPhotoModel photo : iterable) {
                // A photo that already has a server id only gets its error cleared, and
                // findNextPendingPhoto still skips it.
                photo.setErrorText(null);
                arrayList2.add(Unit.INSTANCE);
            }
            // A new chain starts if any photo was collected; otherwise Idle is published.
            if (((List) arrayList2).isEmpty() ^ true) {
                startUpload();
            } else {
                publishStatus(PhotoLoadState.IdleState.INSTANCE);
            }
        }
    }
}
