package com.telvovik.ipivi.shareapp;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single binding that puts a presenter into ShareDialog.
 */
public class ShareAppPresenterProvider extends j_2<ShareDialog> {

    @Override
    public List<e.b.a.n.a_2<ShareDialog>> a() {
        List<e.b.a.n.a_2<ShareDialog>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends e.b.a.n.a_2<ShareDialog> {
        public PresenterBinding() {
            // Declares ShareAppBasePresenter as the bound type, which the cast in a() relies on.
            super("mPresenter", null, ShareAppBasePresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(ShareDialog delegateActivity) {
            // The dialog builds its own presenter through createPresenter.
            return delegateActivity.createPresenter();
        }

        @Override
        public void a(ShareDialog fragment, e.b.a.g_2 presenter) {
            fragment.mPresenter = (ShareAppBasePresenter) presenter;
        }
    }
}
