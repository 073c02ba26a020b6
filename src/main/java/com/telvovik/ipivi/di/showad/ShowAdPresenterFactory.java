/*
 * Supplies a ReportPresenter on each get(). It resolves a ComplaintUseCase and an AnalyticsService
 * from their providers and passes them to the held ComplaintModule through a static proxy. The
 * proxy calls the module's provideShowAdPresenter and turns a null result into a
 * NullPointerException. Only the module and providers are stored, so whether presenters are shared
 * rests with ComplaintModule.
 */
package com.telvovik.ipivi.di.showad;

import com.telvovik.ipivi.di.complaint.ComplaintModule;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.show_ad.report.ReportPresenter;
import com.telvovik.ipivi.usecase.ComplaintUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowAdPresenterFactory implements Factory<ReportPresenter> {
  private final ComplaintModule module;

  /**
   * Asked for a use case on every get(), before the analytics provider.
   */
  private final Provider<ComplaintUseCase> complaintUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShowAdPresenterFactory(
      ComplaintModule module,
      Provider<ComplaintUseCase> complaintUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.complaintUseCaseProvider = complaintUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ReportPresenter get() {
    return proxyProvideShowAdPresenter(
        module, complaintUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static ShowAdPresenterFactory create(
      ComplaintModule module,
      Provider<ComplaintUseCase> complaintUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShowAdPresenterFactory(module, complaintUseCaseProvider, analyticsServiceProvider);
  }

  /** Proxies {@link ShowAdModule#provideShowAdPresenter(ComplaintUseCase, AnalyticsService)}. */
  public static ReportPresenter proxyProvideShowAdPresenter(
      ComplaintModule instance,
      ComplaintUseCase complaintUseCase,
      AnalyticsService analyticsService) {
    // The presenter comes back unchanged when non-null, so callers of get() need no null check of
    // their own.
    return Preconditions.checkNotNull(
        instance.provideShowAdPresenter(complaintUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
