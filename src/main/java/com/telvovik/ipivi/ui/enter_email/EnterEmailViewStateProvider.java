/*
 * Lets the MVP library get the view state object for the enter-email screen through the
 * ViewStateProvider hook; the class has no fields.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class EnterEmailViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new EnterEmailViewState, so no state is shared between calls.
        return new EnterEmailViewState();
    }
}
