/*
 * Moxy binder telling the library that MainActivity has one presenter field: its binding asks the
 * activity to create the presenter and stores the result in mPresenter, cast to MainPresenter.
 */
package com.telvovik.ipivi.ui.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> list = new ArrayList<>(1);
        list.add(new MainPresenterBinding());
        return list;
    }

    public class MainPresenterBinding extends PresenterField<MainActivity>
    {
        public MainPresenterBinding() {
            // Registers the binding under the field name mPresenter for the presenter type
            // MainPresenter.
            super("mPresenter", null, MainPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity view) {
            return view.providePresenter();
        }

        @Override
        public void bind(MainActivity view, MvpPresenter presenter) {
            view.mPresenter = (MainPresenter)presenter;
        }
    }
}
