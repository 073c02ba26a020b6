/*
 * Handles the push token. fetchToken asks FirebaseInstanceId for the current token asynchronously
 * and passes a non-null token to a callback. uploadCurrentToken chains that fetch into
 * uploadToken. uploadToken sends the token through FirebaseTokenRepository on the IO scheduler,
 * fire-and-forget, and only logs errors. isTokenStored forwards to the repository's remove call.
 */
package com.telvovik.ipivi.usecase;

import android.annotation.SuppressLint;

import com.telvovik.ipivi.repository.FirebaseTokenRepository;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class FcmTokenInteractor implements FcmTokenUseCase {
    private final FirebaseTokenRepository firebaseRepository;
    /**
     * Holds the subscription of each upload that is in progress. When any upload ends, doFinally
     * clears the whole set.
     */
    private final CompositeDisposable disposables;

    public FcmTokenInteractor(FirebaseTokenRepository firebaseRepository) {
        super();
        this.firebaseRepository = firebaseRepository;
        this.disposables = new CompositeDisposable();
    }

    private final void logUploadError(Throwable error) {
        CommonUtilsKt.logErrorWithMessage((Object) this, "Error while uploading FCM token", error);
    }

    @Override
    public Single<Boolean> isTokenStored(String tokenFromExternalApp) {
        // Returns the Boolean from the repository's removal of the given token, unchanged.
        return this.firebaseRepository.removeFirebaseToken(tokenFromExternalApp);
    }

    @Override
    public void uploadCurrentToken() {
        // The upload starts only after the asynchronous fetch succeeds with a non-null token. A
        // failed fetch only writes a log entry.
        fetchToken(token -> {
            uploadToken(token);
            // Function1 has to return Unit, so the lambda returns its singleton.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void fetchToken(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSuccessAction) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // fetchToken returns at once; the listener runs later, when the task completes.
        instanceId.getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult>() {
            @Override
            public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    CommonUtilsKt.logErrorWithMessage(FcmTokenInteractor.this, "FirebaseInstanceId.getInstanceId failed", task.getException());
                    return;
                }
                com.google.firebase.iid.InstanceIdResult result = task.getResult();
                // A null result and a null token are handled the same way: a warning is logged and
                // the callback is not called.
                String token = result != null ? result.getToken() : null;
                if (token != null) {
                    CommonUtilsKt.logDebug(FcmTokenInteractor.this, "Retrieved current FCM token");
                    onSuccessAction.invoke(token);
                } else {
                    CommonUtilsKt.logWarning(FcmTokenInteractor.this, "Retrieved FCM token is null");
                }
            }
        });
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void uploadToken(String token) {
        // The subscription is not returned to the caller. doOnSubscribe stores it in disposables,
        // and doFinally clears that set once the upload succeeds, fails or is disposed.
        SchedulerExtensionsKt.performOnIO(this.firebaseRepository.uploadFirebaseToken(token)).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                disposables.clear();
            }
        }).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }
        }).subscribe(EmptyFirebaseConsumer.INSTANCE, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                logUploadError(error);
            }
        });
    }


}
