package com.telvovik.ipivi.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenterProvider extends e.b.a.j_2<BaseNavigationActivity> {

    @Override
    public List<e.b.a.n.a_2<BaseNavigationActivity>> a() {
        // Builds a new single-element list holding one binder on each call.
        List<e.b.a.n.a_2<BaseNavigationActivity>> result = new ArrayList<>(1);
        result.add(new NavigationPresenterBinder());
        return result;
    }

    public class NavigationPresenterBinder extends e.b.a.n.a_2<BaseNavigationActivity> {
        public NavigationPresenterBinder() {
            // The tag string equals the name of the field that a(...) assigns.
            super("navigationPresenter", null, BasePresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(BaseNavigationActivity mvpDelegate) {
            // Each call builds a new NavigationModule through the activity.
            return mvpDelegate.getProgressDialog2();
        }

        @Override
        public void a(BaseNavigationActivity mvpDelegate, e.b.a.g_2 presenter) {
            mvpDelegate.navigationPresenter = (BasePresenter) presenter;
        }
    }
}
