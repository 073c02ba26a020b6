/*
 * Gives the MVP library a new SelectCouponViewState each time it asks for the selection view's
 * state.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectCouponComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectCouponViewState();
    }
}
