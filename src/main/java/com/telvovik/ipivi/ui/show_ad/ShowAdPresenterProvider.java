package com.telvovik.ipivi.ui.show_ad;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a ShowAdPresenter to the activity's "mPresenter" field; exactly one binding is supplied.
 */
public class ShowAdPresenterProvider extends j_2<ShowAdActivity>
{
        @Override
        public List<a_2<ShowAdActivity>> a()
        {
                // Capacity 1 matches the single binding added below.
                List<a_2<ShowAdActivity>> bindings = new ArrayList<>(1);

                bindings.add(new PresenterBinding());

                return bindings;
        }

        public class PresenterBinding extends a_2<ShowAdActivity>
        {
                public PresenterBinding()
                {
                        super("mPresenter", null, ShowAdPresenter.class);
                }

                @Override
                public g_2<?> b(ShowAdActivity target)
                {
                        return target.providePresenter();
                }

                @Override
                public void a(ShowAdActivity target, g_2 presenter)
                {
                        // Throws ClassCastException if the presenter passed in is not a
                        // ShowAdPresenter.
                        target.presenter = (ShowAdPresenter) presenter;
                }
        }
}
