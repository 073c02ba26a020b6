/*
 * Defines the callbacks for a report screen: listing complaints, toggling progress while loading
 * and saving, and confirming a saved report.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface ReportView extends BaseView {

    void showListReports(List<ComplaintModel> complaintModels);

    void showProgressGetListReports(boolean show);

    void successSaveReport();

    void showProgressSaveReport(boolean show);
}
