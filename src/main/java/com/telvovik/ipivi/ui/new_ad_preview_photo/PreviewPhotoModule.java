package com.telvovik.ipivi.ui.new_ad_preview_photo;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoModule extends j_2<PreviewPhotoActivity> {
    /**
     * Registers the activity's presenter under the name "mPresenter" with type
     * NewAdPreviewPresenter.
     */
    public class PreviewPhotoPresenterBinding extends a_2<PreviewPhotoActivity> {
        public PreviewPhotoPresenterBinding() {
            super("mPresenter", null, NewAdPreviewPresenter.class);
        }

        @Override
        public g_2<?> b(PreviewPhotoActivity view) {
            return view.providePresenter();
        }

        @Override
        public void a(PreviewPhotoActivity view, g_2 presenter) {
            // The cast throws ClassCastException unless the supplied presenter is a
            // NewAdPreviewPresenter.
            view.mPresenter = (NewAdPreviewPresenter) presenter;
        }
    }

    @Override
    public List<a_2<PreviewPhotoActivity>> a() {
        // Builds a new single-element list on every call.
        List<a_2<PreviewPhotoActivity>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PreviewPhotoPresenterBinding());
        return presenterBindings;
    }
}
