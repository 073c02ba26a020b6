package com.telvovik.ipivi.ui.data_selection.category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SelectCategoryBinderProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Returns a new DataSelectionPresenter on every call.
        return new DataSelectionPresenter();
    }
}
