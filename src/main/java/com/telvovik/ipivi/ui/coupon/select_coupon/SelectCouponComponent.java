package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SelectCouponComponent extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SelectCouponViewState();
    }
}
