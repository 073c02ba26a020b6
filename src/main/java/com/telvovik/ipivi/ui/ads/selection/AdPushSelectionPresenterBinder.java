package com.telvovik.ipivi.ui.ads.selection;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

public class AdPushSelectionPresenterBinder extends j_2<AdPushSelectionActivity> {

    /**
     * Binding registered under the tag "presenter". b reads the activity's presenter through
     * providePresenter, and a writes a given instance back into the field.
     */
    public class PresenterBinding extends e.b.a.n.a_2<AdPushSelectionActivity> {
        public PresenterBinding() {
            super("presenter", null, AdPushSelectionPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(AdPushSelectionActivity view) {
            return view.providePresenter();
        }

        @Override
        public void a(AdPushSelectionActivity view, e.b.a.g_2 instance) {
            view.presenter = (AdPushSelectionPresenter) instance;
        }
    }

    @Override
    public List<e.b.a.n.a_2<AdPushSelectionActivity>> a() {
        // Exactly one presenter is bound, so the list is sized 1.
        List<e.b.a.n.a_2<AdPushSelectionActivity>> presenters = new ArrayList(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }
}
