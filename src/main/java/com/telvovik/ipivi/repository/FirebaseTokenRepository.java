package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.data.model.FirebaseModel;
import com.telvovik.ipivi.data.remote.dto.FirebaseRequest;
import com.telvovik.ipivi.data.remote.dto.RemoveFirebaseTokenRequest;
import h.a.m_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends and removes the push token on the server through ApiService.
 */
public final class FirebaseTokenRepository {

    private final ApiService remoteApi;

    public FirebaseTokenRepository(ApiService remoteApi) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        this.remoteApi = remoteApi;
    }


    /**
     * Emits the status flag of the first returned element. An empty data list fails with
     * MessageException.
     */
    public final m_2<Boolean> removeFirebaseToken(String firebaseToken) {
        Intrinsics.checkParameterIsNotNull(firebaseToken, "firebaseToken");
        m_2<Boolean> map = this.remoteApi.removeFirebaseToken(new RemoveFirebaseTokenRequest(firebaseToken)).d(RemoveFirebaseTokenMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.removeFirebase….status\n                }");
        return map;
    }

    /**
     * The token is wrapped in FirebaseRequest. The result is the first data element, converted by
     * FirebaseMapper.
     */
    public final m_2<FirebaseModel> uploadFirebaseToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        m_2<FirebaseModel> map = this.remoteApi.setFirebaseToken(new FirebaseRequest(token)).d(UploadFirebaseTokenMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.uploadFirebase…ent().toModel()\n        }");
        return map;
    }
}
