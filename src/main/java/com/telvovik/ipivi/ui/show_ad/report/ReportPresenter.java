package com.telvovik.ipivi.ui.show_ad.report;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.base.BasePresenter;

/**
 * setCategory may receive null when the dialog was opened without a category.
 */
public abstract class ReportPresenter extends BasePresenter<ReportView> {
    public abstract void loadReports();

    public abstract void sendReport(long adId, long complaintId, String description);

    public abstract void setCategory(CategoryModel category);

    /**
     * The screen calls this when it pauses: the running requests stop and the progress goes away.
     */
    public abstract void onStop();
}
