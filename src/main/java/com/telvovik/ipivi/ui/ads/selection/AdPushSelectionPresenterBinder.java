package com.telvovik.ipivi.ui.ads.selection;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class AdPushSelectionPresenterBinder extends PresenterBinder<AdPushSelectionActivity> {

    /**
     * Binding registered under the tag "presenter". b reads the activity's presenter through
     * providePresenter, and a writes a given instance back into the field.
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<AdPushSelectionActivity> {
        public PresenterBinding() {
            super("presenter", null, AdPushSelectionPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(AdPushSelectionActivity view) {
            return view.providePresenter();
        }

        @Override
        public void bind(AdPushSelectionActivity view, com.arellomobile.mvp.MvpPresenter instance) {
            view.presenter = (AdPushSelectionPresenter) instance;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AdPushSelectionActivity>> getPresenterFields() {
        // Exactly one presenter is bound, so the list is sized 1.
        List<com.arellomobile.mvp.presenter.PresenterField<AdPushSelectionActivity>> presenters = new ArrayList(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }
}
