/*
 * Hands the MVP library a new ReportViewState each time the report screen needs a view state.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ReportScreenFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReportViewState();
    }
}
