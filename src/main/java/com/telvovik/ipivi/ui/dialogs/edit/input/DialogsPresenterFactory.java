/*
 * Gives the MVP framework a new ChatDialogsViewState for the chat list screen each time
 * getViewState() is called.
 */
package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.telvovik.ipivi.ui.dialogs.edit.ChatDialogsViewState;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DialogsPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatDialogsViewState();
    }
}
