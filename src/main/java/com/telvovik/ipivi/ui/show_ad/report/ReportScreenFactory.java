package com.telvovik.ipivi.ui.show_ad.report;

public class ReportScreenFactory extends e.b.a.m_2 {
    @Override
    public e.b.a.o.a_2<? extends e.b.a.i_2> a() {
        // Each call returns a new ReportViewState.
        return new ReportViewState();
    }
}
