/*
 * Provides the view state that the MVP library uses for the category selection screen, in the form
 * of a DataSelectionViewState.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectCategoryBinderProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new DataSelectionViewState on every call.
        return new DataSelectionViewState();
    }
}
