package com.telvovik.ipivi.ui.show_ad.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.di.complaint.ComplaintModule;
import com.telvovik.ipivi.choice.OnItemSelectedListener;
import com.telvovik.ipivi.choice.ReportDialogFragment;
import com.telvovik.ipivi.choice.SingleChoiceAdapter;
import com.swapix.pl.R;

import java.util.HashMap;
import java.util.List;

/**
 * A DialogFragment holding a list of report in order for the user to choose the criterion of the report.
 */
public final class ShowAdReportFragment extends ReportDialogFragment implements ReportView {

    private static final String ARG_AD_ID = "arg_ad_id";
    private static final String ARG_AD_CATEGORY = "arg_ad_category";

    public static final Companion Companion = new Companion();

    /** Companion.newInstance for Kotlin callers, which reach the nested class under that name. */
    public static ShowAdReportFragment newInstance(long adId, CategoryModel category) {
        return Companion.newInstance(adId, category);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The ad id is always stored. The category is stored only when it is non-null, and
         * onCreate then passes null on to the presenter.
         */
        public final ShowAdReportFragment newInstance(long adId, CategoryModel category) {
            ShowAdReportFragment fragment = new ShowAdReportFragment();
            Bundle args = new Bundle();
            args.putLong(ARG_AD_ID, adId);

            if (category != null) {
                args.putParcelable(ARG_AD_CATEGORY, category);
            }

            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * All access goes through getAdReportAdapter, so createAdapter, showListReports and onSubmit
     * use whatever this delegate yields.
     */
    private final kotlin.Lazy adReportAdapter$delegate = kotlin.LazyKt.lazy(new AdapterFactory());

    private HashMap viewCache;

    /**
     * This is set only in onCreate from the arguments. It stays 0 when there are no arguments, and
     * onSubmit would then send 0.
     */
    private long adId;

    private AdReportAdapter getAdReportAdapter() {
        kotlin.Lazy lazy = adReportAdapter$delegate;
        return (AdReportAdapter) lazy.getValue();
    }

    /**
     * Will get invoked when the data has been downloaded.
     *
     * @param listReports List of {@link ComplaintModel} with reports.
     */
    @Override
    public void showListReports(List<ComplaintModel> listReports) {
        getAdReportAdapter().replaceItems(listReports);
    }

    /**
     * Will get invoked to indicate progress on downloading report
     *
     * @param show If true, I need to display a spinner to indicate progress. If false,
     *             hide the spinner.
     */
    @Override
    public void showProgressGetListReports(boolean show) {
        setLoading(show);
    }

    /**
     * Will get invoked when the report has been send.
     */
    @Override
    public void successSaveReport() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Will get invoked to indicate progress on reporting
     *
     * @param show If true, I need to display a spinner to indicate progress. If false,
     *             hide the spinner.
     */
    @Override
    public void showProgressSaveReport(boolean show) {
        // Saving is disabled while a report is sending, so it cannot be submitted twice. It is
        // enabled again when the presenter reports progress false.
        setLoading(show);
        setSaveEnabled(!show);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter work is stopped on pause. ReportPresenterImpl.onStop also hides both progress
        // indicators.
        mPresenter.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BaseView baseView = (BaseView) (!(context instanceof BaseView) ? null : context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            adId = args.getLong(ARG_AD_ID);
            Parcelable category = args.getParcelable(ARG_AD_CATEGORY);
            // mPresenter must already be assigned when this runs. A missing category, or one that
            // is not a CategoryModel, is passed on as null.
            mPresenter.setCategory((CategoryModel) (!(category instanceof CategoryModel) ? null : category));
        }
    }

    @Override
    public void clearViewCache() {
        // Nothing here assigns viewCache, so the clear is guarded against null.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDialogCreated() {
        mPresenter.loadReports();
    }


    /**
     * This field is public because ReportBinder assigns it directly.
     */
    public ReportPresenter mPresenter;

    /**
     * Should return the title for the dialog fragment
     */
    @Override
    public String getDialogTitle() {
        String title = getString(R.string.show_ad_report_title);
        return title;
    }

    /**
     * Should return the instance of the {@link AdReportAdapter}
     */
    @Override
    public SingleChoiceAdapter<?> createAdapter() {
        return getAdReportAdapter();
    }

    public final ReportPresenter createPresenter() {
        // Each call adds a new ShowAdModule to the app component and asks it for a presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new ComplaintModule()).presenter();
    }

    @Override
    public void onSubmit(String description) {
        // With nothing selected, the submit is ignored and nothing is sent.
        ComplaintModel complaint = getAdReportAdapter().getSelectedItem();
        if (complaint != null) {
            mPresenter.sendReport(adId, complaint.getId(), description);
        }
    }

    private class AdapterFactory implements kotlin.jvm.functions.Function0<AdReportAdapter> {

        @Override
        public final AdReportAdapter invoke() {
            AdReportAdapter adReportAdapter = new AdReportAdapter(new OnItemSelectedListener<ComplaintModel>() {

                @Override
                public void onItemSelected(ComplaintModel report) {
                    // Selecting any item enables saving and hides an earlier error.
                    setSaveEnabled(true);
                    setErrorVisible(false);
                    // the complaint with id 8 shows the extra text field
                    setOtherEditVisible(report.getId() == 8);
                }


            });
            return adReportAdapter;
        }

    }
}
