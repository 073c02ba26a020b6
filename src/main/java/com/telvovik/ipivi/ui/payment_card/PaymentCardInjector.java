/*
 * Supplies Moxy with a new PaymentCardViewState as the view state for PaymentCardView.
 */
package com.telvovik.ipivi.ui.payment_card;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PaymentCardInjector extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentCardViewState();
    }
}
