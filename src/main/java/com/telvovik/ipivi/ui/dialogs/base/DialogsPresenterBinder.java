package com.telvovik.ipivi.ui.dialogs.base;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class DialogsPresenterBinder extends j_2<DialogsFragment> {
    @Override
    public List<a_2<DialogsFragment>> a() {
        final List<a_2<DialogsFragment>> list = new ArrayList<>(1);
        list.add(new CentrifugePresenterBinder());
        return list;
    }

    /**
     * A binding between View's presenter field and Presenter class.
     */
    public class CentrifugePresenterBinder extends a_2<DialogsFragment> {

        public CentrifugePresenterBinder() {
            // "centrifugePresenter" names the DialogsFragment field that a(...) below assigns.
            // Keep the two in step.
            super("centrifugePresenter", null, DialogsPresenter.class);
        }

        @Override
        public g_2<?> b(DialogsFragment serverResponseErrorDisplayer) {
            // Delegates to getErrorDisplayer4, which passes a new DialogsModule on every call.
            return serverResponseErrorDisplayer.getErrorDisplayer4();
        }

        @Override
        public void a(DialogsFragment serverResponseErrorDisplayer, g_2 mvpPresenter) {
            // A presenter of any other type makes this cast throw ClassCastException.
            serverResponseErrorDisplayer.centrifugePresenter = (DialogsPresenter) mvpPresenter;
        }

    }
}
