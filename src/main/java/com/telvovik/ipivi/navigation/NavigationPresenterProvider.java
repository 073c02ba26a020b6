package com.telvovik.ipivi.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenterProvider extends com.arellomobile.mvp.PresenterBinder<BaseNavigationActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BaseNavigationActivity>> getPresenterFields() {
        // Builds a new single-element list holding one binder on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<BaseNavigationActivity>> result = new ArrayList<>(1);
        result.add(new NavigationPresenterBinder());
        return result;
    }

    public class NavigationPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<BaseNavigationActivity> {
        public NavigationPresenterBinder() {
            // The tag string equals the name of the field that a(...) assigns.
            super("navigationPresenter", null, BasePresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(BaseNavigationActivity mvpDelegate) {
            // Each call builds a new NavigationModule through the activity.
            return mvpDelegate.getProgressDialog2();
        }

        @Override
        public void bind(BaseNavigationActivity mvpDelegate, com.arellomobile.mvp.MvpPresenter presenter) {
            mvpDelegate.navigationPresenter = (BasePresenter) presenter;
        }
    }
}
