/*
 * Tells the MVP library how to create and inject SplashActivity's presenter, using one binding for
 * the field named mPresenter with no tag and type SplashPresenter. Creation is delegated to the
 * activity's providePresenter, and bind writes the result straight into the public field, so
 * renaming that field or reducing its visibility breaks injection.
 */
package com.telvovik.ipivi.ui.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenterProvider extends PresenterBinder<SplashActivity> {

    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        List<PresenterField<SplashActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<SplashActivity> {

        public PresenterBinding() {
            super("mPresenter", null, SplashPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.mPresenter = (SplashPresenter) presenter;
        }
    }
}
