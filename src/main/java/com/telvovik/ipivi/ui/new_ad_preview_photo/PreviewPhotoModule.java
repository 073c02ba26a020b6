/*
 * Tells the com.arellomobile.mvp library how to give PreviewPhotoActivity its presenter.
 * getPresenterFields returns one binding; that binding asks the activity's providePresenter for
 * the instance, and bind then stores it, cast to NewAdPreviewPresenter, in the activity's
 * mPresenter field.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoModule extends PresenterBinder<PreviewPhotoActivity> {
    public class PreviewPhotoPresenterBinding extends PresenterField<PreviewPhotoActivity> {
        public PreviewPhotoPresenterBinding() {
            super("mPresenter", null, NewAdPreviewPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PreviewPhotoActivity view) {
            return view.providePresenter();
        }

        @Override
        public void bind(PreviewPhotoActivity view, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // NewAdPreviewPresenter.
            view.mPresenter = (NewAdPreviewPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<PreviewPhotoActivity>> getPresenterFields() {
        // A new list is built on every call, sized for its single entry.
        List<PresenterField<PreviewPhotoActivity>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PreviewPhotoPresenterBinding());
        return presenterBindings;
    }
}
