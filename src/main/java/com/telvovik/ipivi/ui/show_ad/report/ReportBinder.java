package com.telvovik.ipivi.ui.show_ad.report;

import java.util.ArrayList;
import java.util.List;

public class ReportBinder extends e.b.a.j_2<ShowAdReportFragment> {

    /**
     * Fills the fragment's mPresenter field with a ReportPresenter.
     */
    public class PresenterBinding extends e.b.a.n.a_2<ShowAdReportFragment> {
        public PresenterBinding() {
            super("mPresenter", null, ReportPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(ShowAdReportFragment fragment) {
            // The fragment builds its own presenter through createPresenter.
            return fragment.createPresenter();
        }

        @Override
        public void a(ShowAdReportFragment fragment, e.b.a.g_2 presenter) {
            // The cast holds because createPresenter returns a ReportPresenter.
            fragment.mPresenter = (ReportPresenter) presenter;
        }
    }

    @Override
    public List<e.b.a.n.a_2<ShowAdReportFragment>> a() {
        // There is only one binding, the presenter, so the list is sized 1.
        List<e.b.a.n.a_2<ShowAdReportFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }
}
