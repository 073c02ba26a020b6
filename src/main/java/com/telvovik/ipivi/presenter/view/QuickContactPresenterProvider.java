/*
 * Returns a new SellerViewState on each call, giving the MVP library a view-state object for
 * SellerView commands.
 */
package com.telvovik.ipivi.presenter.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuickContactPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.telvovik.ipivi.presenter.view.SellerViewState();
    }
}
