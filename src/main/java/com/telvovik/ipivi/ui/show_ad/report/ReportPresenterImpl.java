/*
 * Drives the ad report dialog: it loads the complaint types, sends the chosen complaint, and logs
 * each successful send to analytics. Every request comes from the use case and has its schedulers
 * applied. The view's progress indicator turns on at subscribe and off when the request ends. Each
 * subscription goes into one shared CompositeDisposable, so onStop or clearDisposables can cancel
 * it. The category from setCategory is only read when the analytics event is built, so setCategory
 * must be called before sendReport, or the category fields are logged as null.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.ComplaintUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

/**
 * Implementation of the {@link ReportPresenter} as a "ViewAction Listener" for
 * {@link ReportView}.
 */
public final class ReportPresenterImpl extends ReportPresenter {
    private final ComplaintUseCase useCase;
    private final AnalyticsService analyticsService;
    /**
     * Cleared rather than disposed, so it keeps accepting subscriptions for later requests.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null until setCategory is called, and it may also be set to null.
     */
    private CategoryModel selectedCategory;

    @Override
    public void setCategory(CategoryModel category) {
        selectedCategory = category;
    }

    /**
     * Will get called to load the report for the user to pick.
     * In case something goes wrong, the error is passed to {@link ReportView}
     * to handle as it wants.
     */
    @Override
    public void loadReports() {
        // The progress indicator is hidden in doFinally, which runs after success, error or
        // disposal, so the spinner never stays on after the load ends.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.applySchedulers(useCase.getComplaints())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        getViewState().showProgressGetListReports(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewState().showProgressGetListReports(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<ComplaintModel>>() {
                    @Override
                    public final void accept(List<ComplaintModel> list) {
                        ReportView reportView = getViewState();
                        reportView.showListReports(list);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        ReportPresenter reportPresenter = ReportPresenterImpl.this;
                        ReportView viewState = reportPresenter.getViewState();
                        BasePresenter.handleError(reportPresenter, viewState, throwable, true, null, 8, null);
                    }
                });
        // Added after subscribe, so a later onStop or clearDisposables cancels the load if it is
        // still running.
        disposables.add(disposable);
    }

    /**
     * Builds a five-entry map for the report_ad event from the app language, the sent request and
     * the selected category. For example, with no category set, category_id and category_name both
     * map to null.
     */
    private final void logReport(CreateComplaintRequest request) {
        AnalyticsService analyticsService = this.analyticsService;
        Pair[] params = new Pair[5];
        params[0] = TuplesKt.to("app_language", getAppLanguage());
        params[1] = TuplesKt.to("complaint_type", request.getType());
        params[2] = TuplesKt.to("comment", request.getDescription());
        CategoryModel category = selectedCategory;
        params[3] = TuplesKt.to("category_id", category != null ? category.getId() : null);
        CategoryModel category2 = selectedCategory;
        params[4] = TuplesKt.to("category_name", category2 != null ? category2.getName() : null);
        String event = "report_ad";
        Map values = MapsKt.mapOf(params);
        analyticsService.sendEventWithUserId(event, values);
    }


    private final String getAppLanguage() {
        // The language code is resolved on the first logged report and then reused for this
        // presenter's lifetime, so a later language change is not picked up.
        kotlin.Lazy lazy = appLanguage;
        return (String) lazy.getValue();
    }

    private final kotlin.Lazy appLanguage = kotlin.LazyKt.lazy(AppLanguageFactory.INSTANCE);

    /**
     * Will get called to send the report.
     * In case something goes wrong, the error is passed to {@link ReportView}
     * to handle as it wants.
     */
    @Override
    public void sendReport(long adId, long complaintId, String description) {
        // Follows the same progress and disposal pattern as loadReports, but uses the
        // save-progress indicator.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.applySchedulers(useCase.createComplaint(adId, complaintId, description))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable subscription) {
                        getViewState().showProgressSaveReport(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewState().showProgressSaveReport(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<Pair<Boolean, CreateComplaintRequest>>() {
                    @Override
                    public final void accept(Pair<Boolean, CreateComplaintRequest> pair) {
                        // The use case emits a flag together with the request it sent. Only true
                        // counts as success: it logs the event and tells the view. False shows an
                        // error even though nothing was thrown.
                        boolean created = pair.getFirst().booleanValue();
                        CreateComplaintRequest request = pair.getSecond();

                        if (created) {
                            logReport(request);
                            getViewState().successSaveReport();
                        } else {
                            getViewState().showError(true, null);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        ReportPresenter reportPresenter = ReportPresenterImpl.this;
                        ReportView viewState = reportPresenter.getViewState();
                        BasePresenter.handleError(reportPresenter, viewState, throwable, true, null, 8, null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Will get called to indicate stop in mviview lifecycle
     */
    @Override
    public void onStop() {
        // Both indicators are hidden first. Clearing then cancels any pending load or send, so
        // none of their results reach the view after the screen pauses.
        getViewState().showProgressGetListReports(false);
        getViewState().showProgressSaveReport(false);
        disposables.clear();
    }

    @Override
    public void clearDisposables() {
        // Cancels running requests but, unlike onStop, leaves the view's progress state alone.
        disposables.clear();
    }

    public ReportPresenterImpl(ComplaintUseCase useCase, AnalyticsService analyticsService) {
        this.useCase = useCase;
        this.analyticsService = analyticsService;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
