package com.telvovik.ipivi.ui.active_services;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter bindings for ActiveServiceActivity; there is exactly one, for mPresenter.
 */
public class ActiveServiceRegistry extends j_2<ActiveServiceActivity> {
    @Override
    public List<a_2<ActiveServiceActivity>> a() {
        List<a_2<ActiveServiceActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends a_2<ActiveServiceActivity> {
        public PresenterBinding() {
            // Names the field this binding fills, mPresenter.
            super("mPresenter", null, ActiveServicePresenter.class);
        }

        @Override
        public g_2<?> b(ActiveServiceActivity activeServiceActivity) {
            return activeServiceActivity.getMvpPresenter();
        }

        @Override
        public void a(ActiveServiceActivity activeServiceActivity, g_2 mvpPresenter) {
            // Writes the public field directly; the cast fails for any presenter that is not an
            // ActiveServicePresenter.
            activeServiceActivity.mPresenter = (ActiveServicePresenter) mvpPresenter;
        }
    }
}
