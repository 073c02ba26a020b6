/*
 * Supplies the view state: each getViewState call builds a new BillingViewBroadcaster, which
 * relays BillingView calls and wraps each in a command.
 */
package com.telvovik.ipivi.ui.billing;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BillingPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BillingViewBroadcaster();
    }
}
