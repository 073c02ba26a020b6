/*
 * Copies the five fields of a Firebase DTO one to one into the app model, with no null defaults,
 * so any missing value stays as the DTO holds it.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.FirebaseModel;
import com.telvovik.ipivi.data.remote.dto.FirebaseDto;

public final class FirebaseMapper {
    public static final FirebaseModel toFirebaseModel(FirebaseDto $this$toModel) {
        FirebaseModel firebaseModel = new FirebaseModel();
        firebaseModel.setId($this$toModel.getId());
        firebaseModel.setToken($this$toModel.getToken());
        firebaseModel.setCreatedAt($this$toModel.getCreatedAt());
        firebaseModel.setUpdatedAt($this$toModel.getUpdatedAt());
        firebaseModel.setUserId($this$toModel.getUserId());
        return firebaseModel;
    }
}
