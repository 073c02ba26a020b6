/*
 * Tells the MVP library how to give DialogsFragment its presenter through a single field entry.
 * That entry's providePresenter asks the fragment to build one via getErrorDisplayer4, and its
 * bind writes the result into the fragment's public centrifugePresenter field.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DialogsPresenterBinder extends PresenterBinder<DialogsFragment> {
    @Override
    public List<PresenterField<DialogsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this fragment declares.
        final List<PresenterField<DialogsFragment>> list = new ArrayList<>(1);
        list.add(new CentrifugePresenterBinder());
        return list;
    }

    /**
     * A binding between View's presenter field and Presenter class.
     */
    public class CentrifugePresenterBinder extends PresenterField<DialogsFragment> {

        public CentrifugePresenterBinder() {
            // "centrifugePresenter" names the DialogsFragment field that bind(...) below assigns.
            // Keep the two in step.
            super("centrifugePresenter", null, DialogsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DialogsFragment serverResponseErrorDisplayer) {
            return serverResponseErrorDisplayer.getErrorDisplayer4();
        }

        @Override
        public void bind(DialogsFragment serverResponseErrorDisplayer, MvpPresenter mvpPresenter) {
            // The cast throws ClassCastException if the library hands back a presenter of another
            // type.
            serverResponseErrorDisplayer.centrifugePresenter = (DialogsPresenter) mvpPresenter;
        }

    }
}
