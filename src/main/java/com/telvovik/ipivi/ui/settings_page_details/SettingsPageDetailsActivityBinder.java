package com.telvovik.ipivi.ui.settings_page_details;

import app.di.g_2;
import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the activity's public mPresenter field. The field name passed below must match it exactly.
 */
public class SettingsPageDetailsActivityBinder extends j_2<SettingsPageDetailsActivity> {
    @Override
    public List<e.b.a.n.a_2<SettingsPageDetailsActivity>> a() {
        List<e.b.a.n.a_2<SettingsPageDetailsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends e.b.a.n.a_2<SettingsPageDetailsActivity> {
        public PresenterBinding() {
            super("mPresenter", null, SettingsPageDetailsPresenter.class);
        }

        @Override
        public g_2<?> b(SettingsPageDetailsActivity target) {
            // The presenter instance comes from the activity's providePresenter, so each binding
            // gets a new module.
            return target.providePresenter();
        }

        @Override
        public void a(SettingsPageDetailsActivity target, g_2 delegatedPresenter) {
            target.mPresenter = (SettingsPageDetailsPresenter) delegatedPresenter;
        }
    }
}
