/*
 * Supplies the MVP view state for the blocked-users screen, creating a new BlockedDialogsViewState
 * on each getViewState() call.
 */
package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BlockedUsersPresenterFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new com.telvovik.ipivi.ui.dialogs.edit.BlockedDialogsViewState();
    }
}
