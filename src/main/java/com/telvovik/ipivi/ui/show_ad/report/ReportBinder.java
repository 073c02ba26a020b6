package com.telvovik.ipivi.ui.show_ad.report;

import java.util.ArrayList;
import java.util.List;

public class ReportBinder extends com.arellomobile.mvp.PresenterBinder<ShowAdReportFragment> {

    /**
     * Fills the fragment's mPresenter field with a ReportPresenter.
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ShowAdReportFragment> {
        public PresenterBinding() {
            super("mPresenter", null, ReportPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ShowAdReportFragment fragment) {
            // The fragment builds its own presenter through createPresenter.
            return fragment.createPresenter();
        }

        @Override
        public void bind(ShowAdReportFragment fragment, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast holds because createPresenter returns a ReportPresenter.
            fragment.mPresenter = (ReportPresenter) presenter;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ShowAdReportFragment>> getPresenterFields() {
        // There is only one binding, the presenter, so the list is sized 1.
        List<com.arellomobile.mvp.presenter.PresenterField<ShowAdReportFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }
}
