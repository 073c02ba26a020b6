package com.telvovik.ipivi.ui.new_ad.media;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.ui.view.LocalPhotoView;

import j.r;
import j.w.c.b_2;
import j.w.d.j_2;
import j.w.d.k_2;

/**
 * Runs when a slot's refresh control is pressed. It clears the error text before rebinding, so the
 * model is redrawn without it. The adapter's listener, if set, is then notified.
 */
final class PhotoRefreshCallback extends k_2 implements b_2 {
    final LocalPhotoView photoView;
    final LocalPhotoAdapter adapter;

    PhotoRefreshCallback(LocalPhotoView view, LocalPhotoAdapter adapter, LocalPhotoModel model) {
        super(1);
        this.photoView = view;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object o) {
        onPhotoRefreshed((LocalPhotoModel) o);
        return r.a;
    }

    public final void onPhotoRefreshed(LocalPhotoModel photoItem) {
        j_2.b(photoItem, "photoItem");
        photoItem.setErrorText(null);
        this.photoView.setLocalPhoto(photoItem);
        LocalPhotoListener listener = LocalPhotoAdapter.getListener(this.adapter);
        if (listener != null) {
            listener.onPhotoRefreshed(photoItem);
        }
    }
}
