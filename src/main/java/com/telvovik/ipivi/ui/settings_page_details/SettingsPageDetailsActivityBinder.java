/*
 * Tells the MVP library how to fill SettingsPageDetailsActivity's presenter field.
 * getPresenterFields returns a single PresenterBinding. That binding asks the activity itself for
 * the presenter, then writes the library's delegated instance back into mPresenter with a cast.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the activity's public mPresenter field. The field name passed below must match it exactly.
 */
public class SettingsPageDetailsActivityBinder extends PresenterBinder<SettingsPageDetailsActivity> {
    @Override
    public List<PresenterField<SettingsPageDetailsActivity>> getPresenterFields() {
        // Capacity 1 matches the single binding added next.
        List<PresenterField<SettingsPageDetailsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<SettingsPageDetailsActivity> {
        public PresenterBinding() {
            // The null argument goes to PresenterField's constructor unchanged, alongside the
            // presenter class.
            super("mPresenter", null, SettingsPageDetailsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsPageDetailsActivity target) {
            // The presenter instance comes from the activity's providePresenter, so each binding
            // gets a new module.
            return target.providePresenter();
        }

        @Override
        public void bind(SettingsPageDetailsActivity target, MvpPresenter delegatedPresenter) {
            // The cast throws ClassCastException if the delegated presenter is not a
            // SettingsPageDetailsPresenter.
            target.mPresenter = (SettingsPageDetailsPresenter) delegatedPresenter;
        }
    }
}
