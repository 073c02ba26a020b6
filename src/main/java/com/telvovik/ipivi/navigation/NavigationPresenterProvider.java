/*
 * Tells the MVP library how to fill BaseNavigationActivity's presenter field. getPresenterFields
 * returns the one binder, whose providePresenter asks the activity to build the presenter and
 * whose bind stores it in navigationPresenter.
 */
package com.telvovik.ipivi.navigation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.ArrayList;
import java.util.List;

public class NavigationPresenterProvider extends PresenterBinder<BaseNavigationActivity> {

    @Override
    public List<PresenterField<BaseNavigationActivity>> getPresenterFields() {
        List<PresenterField<BaseNavigationActivity>> result = new ArrayList<>(1);
        result.add(new NavigationPresenterBinder());
        return result;
    }

    public class NavigationPresenterBinder extends PresenterField<BaseNavigationActivity> {
        public NavigationPresenterBinder() {
            // The tag string equals the name of the field that bind(...) assigns.
            super("navigationPresenter", null, BasePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseNavigationActivity mvpDelegate) {
            // The activity builds the presenter itself through getProgressDialog2.
            return mvpDelegate.getProgressDialog2();
        }

        @Override
        public void bind(BaseNavigationActivity mvpDelegate, MvpPresenter presenter) {
            // Writing the field directly from this class is why navigationPresenter is public.
            mvpDelegate.navigationPresenter = (BasePresenter) presenter;
        }
    }
}
