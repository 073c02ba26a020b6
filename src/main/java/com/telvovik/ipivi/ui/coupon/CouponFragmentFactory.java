package com.telvovik.ipivi.ui.coupon;

import app.di.MvpView;
import app.di.ViewStateProvider;
import e.b.a.o.MvpViewState;

public class CouponFragmentFactory extends ViewStateProvider {

    /**
     * Returns a new CouponViewState on every call.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CouponViewState();
    }
}
