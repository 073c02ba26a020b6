package com.telvovik.ipivi.usecase;

import android.annotation.SuppressLint;

import com.telvovik.ipivi.repository.FirebaseTokenRepository;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.google.firebase.iid.FirebaseInstanceId;

import h.a.m_2;
import h.a.s.a_2;

public final class FcmTokenInteractor implements FcmTokenUseCase {
    private final FirebaseTokenRepository firebaseRepository;
    private final a_2 disposables;

    public FcmTokenInteractor(FirebaseTokenRepository firebaseRepository) {
        super();
        this.firebaseRepository = firebaseRepository;
        this.disposables = new a_2();
    }

    private final void logUploadError(Throwable error) {
        CommonUtilsKt.logErrorWithMessage((Object) this, "Error while uploading FCM token", error);
    }

    @Override
    public m_2<Boolean> isTokenStored(String tokenFromExternalApp) {
        return this.firebaseRepository.removeFirebaseToken(tokenFromExternalApp);
    }

    @Override
    public void uploadCurrentToken() {
        // The upload starts only after a token is fetched; a failed or null fetch only logs.
        fetchToken(token -> {
            uploadToken(token);
            return j.r.a;
        });
    }

    @Override
    public void fetchToken(j.w.c.b_2<? super String, j.r> onSuccessAction) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.k();
        instanceId.b().a(new e.e.b.b.h.c_2<com.google.firebase.iid.a_2>() {
            @Override
            public final void a(e.e.b.b.h.h_2<com.google.firebase.iid.a_2> task) {
                // On failure the error is logged and onSuccessAction is never called.
                if (!task.e()) {
                    CommonUtilsKt.logErrorWithMessage(FcmTokenInteractor.this, "FirebaseInstanceId.getInstanceId failed", task.a());
                    return;
                }
                com.google.firebase.iid.a_2 result = task.b();
                String token = result != null ? result.a() : null;
                // A null result or null token logs a warning and skips the callback.
                if (token != null) {
                    CommonUtilsKt.logDebug(FcmTokenInteractor.this, "Retrieved current FCM token");
                    onSuccessAction.a(token);
                } else {
                    CommonUtilsKt.logWarning(FcmTokenInteractor.this, "Retrieved FCM token is null");
                }
            }
        });
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void uploadToken(String token) {
        // The method returns at once. Upload errors are only logged and never reach the caller.
        SchedulerExtensionsKt.performOnIOCompletable(this.firebaseRepository.uploadFirebaseToken(token)).a(new h.a.u.a_2() {
            @Override
            public final void run() {
                disposables.b();
            }
        }).a(new h.a.u.d_2<h.a.s.b_2>() {
            @Override
            public final void a(h.a.s.b_2 disposable) {
                // Each upload's subscription is added to disposables, which this instance owns.
                disposables.b(disposable);
            }
        }).a(EmptyFirebaseConsumer.INSTANCE, new h.a.u.d_2<Throwable>() {
            @Override
            public final void a(Throwable error) {
                logUploadError(error);
            }
        });
    }


}
