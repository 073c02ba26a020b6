package com.telvovik.ipivi.ui.success_add_new_ad;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives each SuccessAddNewAdPresenter its view state, SuccessAddNewAdViewState.
 */
public class SuccessAddNewAdViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SuccessAddNewAdViewState();
    }
}
