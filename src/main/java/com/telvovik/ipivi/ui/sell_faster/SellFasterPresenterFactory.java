/*
 * Gives the MVP library a new SellFasterPresenter as the view state each time getViewState is
 * called.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SellFasterPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SellFasterPresenter();
    }
}
