/*
 * Supplies the deeplink screen's view state: getViewState builds a new DeeplinkViewBroadcaster,
 * typed only as an MvpViewState of some MvpView.
 */
package com.telvovik.ipivi.ui.deeplink;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each a() call returns a new DeeplinkViewBroadcaster; nothing is shared between calls.
 */
public class DeeplinkViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new DeeplinkViewBroadcaster();
    }
}
