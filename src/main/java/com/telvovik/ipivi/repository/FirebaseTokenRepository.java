/*
 * Registers or removes a Firebase token with the backend. Each method wraps the token string in a
 * request DTO and maps the Retrofit response through a dedicated mapper. Removal yields the status
 * flag of the first data entry, and upload yields a FirebaseModel built from the first returned
 * DTO.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.model.FirebaseModel;
import com.telvovik.ipivi.data.remote.dto.FirebaseRequest;
import com.telvovik.ipivi.data.remote.dto.RemoveFirebaseTokenRequest;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTokenRepository {

    private final ApiService remoteApi;

    public FirebaseTokenRepository(ApiService remoteApi) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        this.remoteApi = remoteApi;
    }


    /**
     * Both methods reject a null token before any request is built.
     */
    public final Single<Boolean> removeFirebaseToken(String firebaseToken) {
        Intrinsics.checkParameterIsNotNull(firebaseToken, "firebaseToken");
        // RemoveFirebaseTokenMapper reports an empty data list as a MessageException, which
        // reaches the subscriber as an error instead of a value.
        Single<Boolean> map = this.remoteApi.removeFirebaseToken(new RemoveFirebaseTokenRequest(firebaseToken)).map(RemoveFirebaseTokenMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.removeFirebase….status\n                }");
        return map;
    }

    public final Single<FirebaseModel> uploadFirebaseToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Single<FirebaseModel> map = this.remoteApi.setFirebaseToken(new FirebaseRequest(token)).map(UploadFirebaseTokenMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.uploadFirebase…ent().toModel()\n        }");
        return map;
    }
}
