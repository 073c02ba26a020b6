package com.telvovik.ipivi.presenter.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class QuickContactPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new SellerViewState for the presenter's view.
        return new com.telvovik.ipivi.presenter.view.SellerViewState();
    }
}
