/*
 * Supplies a new SubCategoryViewState each time the MVP library asks for the view state of
 * SubCategoryView.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SubCategoryBindingsProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SubCategoryViewState();
    }
}
