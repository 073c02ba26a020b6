package com.telvovik.ipivi.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one presenter field for BaseAppActivity.
 */
public class BaseAppDialogInjector extends e.b.a.j_2<BaseAppActivity> {
    @Override
    public List<e.b.a.n.a_2<BaseAppActivity>> a() {
        List<e.b.a.n.a_2<BaseAppActivity>> list = new ArrayList<>(1);
        list.add(new BaseAppDialogPresenterField());
        return list;
    }

    public class BaseAppDialogPresenterField extends e.b.a.n.a_2<BaseAppActivity> {
        public BaseAppDialogPresenterField() {
            // The field name string must match the mBaseAppDialogPresenter field in
            // BaseAppActivity.
            super("mBaseAppDialogPresenter", null, com.telvovik.ipivi.rating.AbstractRatingPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(BaseAppActivity target) {
            // Each activity builds its own presenter through createPresenter.
            return target.createPresenter();
        }

        @Override
        public void a(BaseAppActivity target, e.b.a.g_2 presenter) {
            target.mBaseAppDialogPresenter = (com.telvovik.ipivi.rating.AbstractRatingPresenter) presenter;
        }
    }
}
