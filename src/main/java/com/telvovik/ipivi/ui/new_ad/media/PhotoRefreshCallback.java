/*
 * LocalPhotoAdapter attaches this refresh handler to each bound photo view. When it is invoked
 * with a model, it clears that model's error text, draws the same view again from the model, and
 * then forwards the model to the adapter's listener if one is set. The third constructor argument
 * is not stored.
 */
package com.telvovik.ipivi.ui.new_ad.media;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.ui.view.LocalPhotoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PhotoRefreshCallback extends Lambda implements Function1 {
    final LocalPhotoView photoView;
    final LocalPhotoAdapter adapter;

    PhotoRefreshCallback(LocalPhotoView view, LocalPhotoAdapter adapter, LocalPhotoModel model) {
        super(1);
        this.photoView = view;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        onPhotoRefreshed((LocalPhotoModel) o);
        return Unit.INSTANCE;
    }

    public final void onPhotoRefreshed(LocalPhotoModel photoItem) {
        Intrinsics.checkParameterIsNotNull(photoItem, "photoItem");
        photoItem.setErrorText(null);
        this.photoView.setLocalPhoto(photoItem);
        LocalPhotoListener listener = LocalPhotoAdapter.getListener(this.adapter);
        if (listener != null) {
            listener.onPhotoRefreshed(photoItem);
        }
    }
}
