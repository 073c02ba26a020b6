/*
 * Moxy view-state provider that gives a new CouponViewState on each getViewState call.
 */
package com.telvovik.ipivi.ui.coupon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CouponFragmentFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CouponViewState();
    }
}
