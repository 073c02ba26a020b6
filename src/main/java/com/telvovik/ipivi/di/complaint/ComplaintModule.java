/*
 * Two provider methods form a chain: the auth and complaint repositories become a
 * ComplaintUseCase, which together with analytics becomes the report screen's presenter. Every
 * argument is null-checked before any object is built, so a missing dependency fails when the
 * object is provided rather than later inside the presenter.
 */
package com.telvovik.ipivi.di.complaint;

import com.telvovik.ipivi.repository.ComplaintRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.show_ad.report.ReportPresenter;
import com.telvovik.ipivi.ui.show_ad.report.ReportPresenterImpl;
import com.telvovik.ipivi.usecase.ComplaintServiceImpl;
import com.telvovik.ipivi.usecase.ComplaintUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wires the complaint report screen. Each interface is mapped to one concrete class here, so
 * swapping an implementation means editing only these methods.
 */
public final class ComplaintModule {

    /**
     * Builds a new ComplaintServiceImpl on every call, so callers share nothing through this
     * method.
     */
    public final ComplaintUseCase provideComplaintUseCase(
            AuthRepository sessionKeeperService,
            ComplaintRepository complaintRepository) {
        // Each check throws immediately on null, naming the parameter in the message.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(complaintRepository, "complaintRepository");
        // The auth repository is passed first and the complaint repository second, matching this
        // method's parameter order.
        return new ComplaintServiceImpl(sessionKeeperService, complaintRepository);
    }

    /**
     * Also returns a new presenter on every call. The presenter gets whatever ComplaintUseCase the
     * graph supplies.
     */
    public final ReportPresenter provideShowAdPresenter(ComplaintUseCase complaintUseCase,
                                                        AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(complaintUseCase, "complaintUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new ReportPresenterImpl(complaintUseCase, analyticsService);
    }
}
