package com.telvovik.ipivi.presenter.view;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a QuickContactPresenter into QuickContactFragment. a() returns one binding for each
 * presenter field.
 */
public class QuickContactFragmentBinder extends j_2<QuickContactFragment> {

    @Override
    public java.util.List<e.b.a.n.a_2<com.telvovik.ipivi.presenter.view.QuickContactFragment>> a() {
        java.util.List<e.b.a.n.a_2<com.telvovik.ipivi.presenter.view.QuickContactFragment>> result = new java.util.ArrayList<>(1);
        result.add(new QuickContactFragmentBinder.PresenterBinding());
        return result;
    }

    public class PresenterBinding extends e.b.a.n.a_2<com.telvovik.ipivi.presenter.view.QuickContactFragment> {

        public PresenterBinding() {
            // The binding is registered under the tag "mPresenter" with presenter type
            // QuickContactPresenter.
            super("mPresenter", null, com.telvovik.ipivi.presenter.view.QuickContactPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(com.telvovik.ipivi.presenter.view.QuickContactFragment presentedView) {
            // The fragment creates the instance itself, through its own DI component.
            return presentedView.providePresenter();
        }

        @Override
        public void a(com.telvovik.ipivi.presenter.view.QuickContactFragment presentedView, e.b.a.g_2 presenter) {
            presentedView.presenter = (com.telvovik.ipivi.presenter.view.QuickContactPresenter) presenter;
        }
    }

}
