/*
 * Moxy binder that supplies ActiveServiceActivity's presenter. getPresenterFields lists a single
 * binding: the library calls providePresenter, which has the activity build a presenter from the
 * dependency graph, and then bind, which writes it into the activity's mPresenter field.
 */
package com.telvovik.ipivi.ui.active_services;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ActiveServiceRegistry extends PresenterBinder<ActiveServiceActivity> {
    @Override
    public List<PresenterField<ActiveServiceActivity>> getPresenterFields() {
        List<PresenterField<ActiveServiceActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends PresenterField<ActiveServiceActivity> {
        public PresenterBinding() {
            super("mPresenter", null, ActiveServicePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ActiveServiceActivity activeServiceActivity) {
            // Delegates creation to getMvpPresenter so the activity decides how the presenter is
            // built.
            return activeServiceActivity.getMvpPresenter();
        }

        @Override
        public void bind(ActiveServiceActivity activeServiceActivity, MvpPresenter mvpPresenter) {
            // The cast requires the supplied presenter to be an ActiveServicePresenter;
            // getMvpPresenter provides one.
            activeServiceActivity.mPresenter = (ActiveServicePresenter) mvpPresenter;
        }
    }
}
