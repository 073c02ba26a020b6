/*
 * Tells the MVP library how to create QuickContactFragment's presenter and inject it. The single
 * binding asks the fragment for a presenter through providePresenter and then writes it into the
 * fragment's public presenter field.
 */
package com.telvovik.ipivi.presenter.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a QuickContactPresenter into QuickContactFragment. getPresenterFields() returns one binding for each
 * presenter field.
 */
public class QuickContactFragmentBinder extends com.arellomobile.mvp.PresenterBinder<QuickContactFragment> {

    @Override
    public java.util.List<com.arellomobile.mvp.presenter.PresenterField<com.telvovik.ipivi.presenter.view.QuickContactFragment>> getPresenterFields() {
        java.util.List<com.arellomobile.mvp.presenter.PresenterField<com.telvovik.ipivi.presenter.view.QuickContactFragment>> result = new java.util.ArrayList<>(1);
        result.add(new QuickContactFragmentBinder.PresenterBinding());
        return result;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<com.telvovik.ipivi.presenter.view.QuickContactFragment> {

        public PresenterBinding() {
            // Registers the field under the tag mPresenter with no presenter id, typed as
            // QuickContactPresenter.
            super("mPresenter", null, com.telvovik.ipivi.presenter.view.QuickContactPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(com.telvovik.ipivi.presenter.view.QuickContactFragment presentedView) {
            return presentedView.providePresenter();
        }

        @Override
        public void bind(com.telvovik.ipivi.presenter.view.QuickContactFragment presentedView, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast expects the library to pass back the presenter that providePresenter
            // created.
            presentedView.presenter = (com.telvovik.ipivi.presenter.view.QuickContactPresenter) presenter;
        }
    }

}
