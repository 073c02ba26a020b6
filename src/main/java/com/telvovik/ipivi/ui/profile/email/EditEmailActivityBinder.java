/*
 * Tells the MVP library how to create and store EditEmailActivity's presenter. getPresenterFields
 * returns one PresenterBinding. Its providePresenter hands creation to the activity's
 * createPresenter. Its bind casts the presenter it receives to EditEmailPresenter and assigns it
 * to the activity's presenter field.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers exactly one binding, which fills EditEmailActivity.presenter.
 */
public class EditEmailActivityBinder extends PresenterBinder<EditEmailActivity> {
    @Override
    public List<PresenterField<EditEmailActivity>> getPresenterFields() {
        // Raw ArrayList with capacity one for the single binding; because it is raw, it can be
        // returned as the typed list with only an unchecked warning.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends PresenterField<EditEmailActivity> {
        public PresenterBinding() {
            // The binding is named after the activity's presenter field, which bind(...) assigns.
            super("presenter", null, EditEmailPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(EditEmailActivity editEmailActivity) {
            return editEmailActivity.createPresenter();
        }

        @Override
        public void bind(EditEmailActivity editEmailActivity, MvpPresenter mvpPresenter) {
            // Writes the field from another class, so it must stay visible to this package.
            editEmailActivity.presenter = (EditEmailPresenter) mvpPresenter;
        }
    }
}
