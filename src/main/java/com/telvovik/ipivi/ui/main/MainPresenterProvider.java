package com.telvovik.ipivi.ui.main;

import app.di.g_2;
import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding, which places a MainPresenter into MainActivity.
 */
public class MainPresenterProvider extends j_2<MainActivity> {

    @Override
    public List<e.b.a.n.a_2<MainActivity>> a() {
        List<e.b.a.n.a_2<MainActivity>> list = new ArrayList<>(1);
        list.add(new MainPresenterBinding());
        return list;
    }

    public class MainPresenterBinding extends e.b.a.n.a_2<MainActivity>
    {
        public MainPresenterBinding() {
            super("mPresenter", null, MainPresenter.class);
        }

        @Override
        public g_2<?> b(MainActivity view) {
            // The presenter instance comes from the view's getLazyHintsAdapter.
            return view.providePresenter();
        }

        @Override
        public void a(MainActivity view, g_2 presenter) {
            // Throws ClassCastException if the presenter passed in is not a MainPresenter.
            view.mPresenter = (MainPresenter)presenter;
        }
    }
}
