/*
 * Tells the MVP library how to create and inject the report fragment's presenter. It exposes a
 * single field binding: the library asks the fragment to build the presenter, then hands the
 * result back to be stored in the fragment's mPresenter field.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.ArrayList;
import java.util.List;

public class ReportBinder extends PresenterBinder<ShowAdReportFragment> {

    public class PresenterBinding extends PresenterField<ShowAdReportFragment> {
        public PresenterBinding() {
            // The field name and the ReportPresenter class given here must match the fragment's
            // public mPresenter field.
            super("mPresenter", null, ReportPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ShowAdReportFragment fragment) {
            return fragment.createPresenter();
        }

        @Override
        public void bind(ShowAdReportFragment fragment, MvpPresenter presenter) {
            // The cast holds because providePresenter returned the fragment's own ReportPresenter.
            fragment.mPresenter = (ReportPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<ShowAdReportFragment>> getPresenterFields() {
        List<PresenterField<ShowAdReportFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }
}
