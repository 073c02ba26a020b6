/*
 * Maps server photo DTOs to PhotoModel and selects photos by hash.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.remote.dto.PhotoDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoMappingKt {
    /**
     * Copies id, photo, default flag and hash one-to-one into a new PhotoModel.
     */
    public static final PhotoModel toPhotoModel(PhotoDto photoDto) {
        Intrinsics.checkParameterIsNotNull(photoDto, "$this$toModel");
        PhotoModel photoModel = new PhotoModel();
        photoModel.setId(photoDto.getId());
        photoModel.setPhoto(photoDto.getPhoto());
        photoModel.setDefault(photoDto.getDefault());
        photoModel.setHash(photoDto.getHash());
        return photoModel;
    }

    /**
     * Returns a new list holding every photo whose hash equals the given string, in the original
     * order. The result is empty when nothing matches.
     */
    public static final List<LocalPhotoModel> filterPhotosByHash(List<? extends LocalPhotoModel> list, String str) {
        Intrinsics.checkParameterIsNotNull(list, "$this$getPhotoByHash");
        Intrinsics.checkParameterIsNotNull(str, "hash");
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (Intrinsics.areEqual((Object) ((LocalPhotoModel) next).getHash(), (Object) str)) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }
}
