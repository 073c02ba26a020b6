/*
 * Tells the Moxy library how to create ShowAdActivity's presenter and attach it.
 * getPresenterFields returns a single binding. Its providePresenter asks the activity to build the
 * presenter, and its bind stores the result in the activity's presenter field.
 */
package com.telvovik.ipivi.ui.show_ad;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShowAdPresenterProvider extends PresenterBinder<ShowAdActivity>
{
        @Override
        public List<PresenterField<ShowAdActivity>> getPresenterFields()
        {
                // The capacity of 1 matches the single binding added below.
                List<PresenterField<ShowAdActivity>> bindings = new ArrayList<>(1);

                bindings.add(new PresenterBinding());

                return bindings;
        }

        public class PresenterBinding extends PresenterField<ShowAdActivity>
        {
                public PresenterBinding()
                {
                        super("mPresenter", null, ShowAdPresenter.class);
                }

                @Override
                public MvpPresenter<?> providePresenter(ShowAdActivity target)
                {
                        return target.providePresenter();
                }

                @Override
                public void bind(ShowAdActivity target, MvpPresenter presenter)
                {
                        // The cast throws ClassCastException if any presenter other than a
                        // ShowAdPresenter is passed in.
                        target.presenter = (ShowAdPresenter) presenter;
                }
        }
}
