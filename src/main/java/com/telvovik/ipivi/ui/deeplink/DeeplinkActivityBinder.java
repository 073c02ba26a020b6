/*
 * Tells Moxy which presenter DeeplinkActivity holds. getPresenterFields returns one
 * DeeplinkPresenterField. Its providePresenter asks the activity for a presenter, and its bind
 * casts the result to DeeplinkPresenter and stores it in the activity.
 */
package com.telvovik.ipivi.ui.deeplink;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds exactly one field, so the list is sized to 1.
 */
public class DeeplinkActivityBinder extends PresenterBinder<DeeplinkActivity> {

    @Override
    public List<PresenterField<DeeplinkActivity>> getPresenterFields() {
        List<PresenterField<DeeplinkActivity>> bindings = new ArrayList<>(1);

        bindings.add(new DeeplinkPresenterField());

        return bindings;
    }

    public class DeeplinkPresenterField extends PresenterField<DeeplinkActivity> {

        public DeeplinkPresenterField() {
            // "deeplinkPresenter" names the field that bind(...) assigns; rename both together.
            super("deeplinkPresenter", null, DeeplinkPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DeeplinkActivity target) {
            // Delegates to the activity's providePresenter, which goes through the app component
            // with a new DeeplinkModule.
            return target.providePresenter();
        }

        @Override
        public void bind(DeeplinkActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if providePresenter yields anything other than a
            // DeeplinkPresenter, so the activity's providePresenter must return that type.
            target.deeplinkPresenter = (DeeplinkPresenter) presenter;
        }
    }
}
