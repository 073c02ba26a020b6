/*
 * Registers SettingsActivity's single presenter field with the MVP library. When the library asks
 * providePresenter for an instance, it gets one that the activity builds from the app component.
 * bind then writes that presenter into the activity's public presenter field, which onCreate
 * relies on.
 */
package com.telvovik.ipivi.ui.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends PresenterBinder<SettingsActivity> {

    @Override
    public List<PresenterField<SettingsActivity>> getPresenterFields() {
        ArrayList fields = new ArrayList(1);
        fields.add(new SettingsPresenterBinder.PresenterBinding());
        return fields;
    }

    public class PresenterBinding extends PresenterField<SettingsActivity> {

        public PresenterBinding() {
            // Declares SettingsPresenter as this field's presenter type. The assignment itself
            // happens in bind, which writes the activity's presenter field directly.
            super("mPresenter", (String) null, SettingsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsActivity activity) {
            // Each call builds a new presenter through the activity's getProgressDialog2.
            return activity.getProgressDialog2();
        }

        @Override
        public void bind(SettingsActivity activity, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter that providePresenter
            // created, which is a SettingsPresenter.
            activity.presenter = (SettingsPresenter) presenter;
        }
    }
}
