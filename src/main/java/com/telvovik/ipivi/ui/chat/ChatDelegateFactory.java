package com.telvovik.ipivi.ui.chat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ChatDelegateFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new ChatViewState, so no instance is shared.
        return new ChatViewState();
    }
}
