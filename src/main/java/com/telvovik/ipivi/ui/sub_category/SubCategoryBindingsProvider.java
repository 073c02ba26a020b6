package com.telvovik.ipivi.ui.sub_category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies SubCategoryViewState as this screen's view state.
 */
public class SubCategoryBindingsProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SubCategoryViewState();
    }
}
