/*
 * Supplies the edit-email screen's view state, returning a new EditEmailViewState every time
 * getViewState is called.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditEmailViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditEmailViewState();
    }
}
