package com.telvovik.ipivi.ui.ads.selection;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AdPushSelectionPresenterBinder extends PresenterBinder<AdPushSelectionActivity> {

    /**
     * Binding registered under the tag "presenter". providePresenter reads the activity's presenter through
     * the activity's own providePresenter, and bind writes a given instance back into the field.
     */
    public class PresenterBinding extends PresenterField<AdPushSelectionActivity> {
        public PresenterBinding() {
            super("presenter", null, AdPushSelectionPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(AdPushSelectionActivity view) {
            return view.providePresenter();
        }

        @Override
        public void bind(AdPushSelectionActivity view, MvpPresenter instance) {
            view.presenter = (AdPushSelectionPresenter) instance;
        }
    }

    @Override
    public List<PresenterField<AdPushSelectionActivity>> getPresenterFields() {
        // Exactly one presenter is bound, so the list is sized 1.
        List<PresenterField<AdPushSelectionActivity>> presenters = new ArrayList(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }
}
