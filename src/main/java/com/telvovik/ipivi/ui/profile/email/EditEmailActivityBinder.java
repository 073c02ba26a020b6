package com.telvovik.ipivi.ui.profile.email;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers exactly one binding, which fills EditEmailActivity.presenter.
 */
public class EditEmailActivityBinder extends j_2<EditEmailActivity> {
    @Override
    public List<a_2<EditEmailActivity>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends a_2<EditEmailActivity> {
        public PresenterBinding() {
            // The binding is named after the activity's presenter field, which a(...) assigns.
            super("presenter", null, EditEmailPresenter.class);
        }

        @Override
        public g_2<?> b(EditEmailActivity editEmailActivity) {
            return editEmailActivity.createPresenter();
        }

        @Override
        public void a(EditEmailActivity editEmailActivity, g_2 mvpPresenter) {
            // Writes the field from another class, so it must stay visible to this package.
            editEmailActivity.presenter = (EditEmailPresenter) mvpPresenter;
        }
    }
}
