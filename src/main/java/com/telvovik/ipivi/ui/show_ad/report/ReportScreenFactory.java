package com.telvovik.ipivi.ui.show_ad.report;

public class ReportScreenFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new ReportViewState.
        return new ReportViewState();
    }
}
