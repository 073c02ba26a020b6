/*
 * The implementing component decides the presenter's lifetime; this interface declares no scope.
 */
package com.telvovik.ipivi.di.complaint;

import com.telvovik.ipivi.ui.show_ad.report.ReportPresenter;

/**
 * Exposes only the ReportPresenter; what it depends on stays inside the object graph.
 */
public interface ComplaintComponent {

    ReportPresenter presenter();

}
