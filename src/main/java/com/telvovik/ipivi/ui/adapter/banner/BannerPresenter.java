/*
 * Loads banners for adapter slots, reports the results to a BannerView and handles taps on
 * platform banners. loadBannerByPosition passes the slot position through the repository call, so
 * onBannerLoaded or onLoadError can update the right row. Those subscriptions are held in a
 * CompositeDisposable that onDestroy clears. onBannerClick sends an analytics event, then asks the
 * repository about the banner and only logs the outcome.
 */
package com.telvovik.ipivi.ui.adapter.banner;

import android.annotation.SuppressLint;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"TooManyFunctions"})
public abstract class BannerPresenter<V extends BannerView> extends BasePresenter<V> {

  private final StartBannerRepository baseBannerUseCase;
  private final AnalyticsService analyticsService;
  private final CompositeDisposable compositeDisposable;

  public BannerPresenter(
      StartBannerRepository baseBannerUseCase,
      AnalyticsService analyticsService) {
    this.baseBannerUseCase = baseBannerUseCase;
    this.analyticsService = analyticsService;

    this.compositeDisposable = new CompositeDisposable();
  }

  public final void loadBannerByPosition(final int position, @NotNull final BannerType bannerType) {
    // A null bannerId is passed on to the repository's loadBanner.
    loadBannerByPosition(position, bannerType, null);
  }

  /** Load banner by type and id. */
  public final void loadBannerByPosition(
      final int position, @NotNull final BannerType bannerType, @Nullable Long bannerId) {
    // Success and failure both report back with the same position, so the view can match the
    // result to its slot.
    Disposable disposable =
        SchedulerExtensionsKt.applySchedulers(baseBannerUseCase.loadBanner(bannerType, bannerId))
            .subscribe(
                (banner) -> getView().onBannerLoaded(position, banner),
                (error) -> { getView().onLoadError(position); });
    compositeDisposable.add(disposable);
  }

  @SuppressLint("CheckResult")
  public final void onBannerClick(@NotNull SwapixBannerModel banner) {
    sendBannerClickAnalytics(banner);
    // This subscription is not added to compositeDisposable, so onDestroy does not cancel it.
    SchedulerExtensionsKt.applySchedulers(baseBannerUseCase.isSwapixBannerAvailable(banner))
            .subscribe(
                (isLoaded) -> {
                  CommonUtilsKt.logDebug(this, "Swapix banner click registered, id = " + banner.getId());
                },
                (err) -> {
                  CommonUtilsKt.logErrorWithMessage(this, "Error while registering banner click", err);
                });
  }

  @Override
  public void onDestroy() {
    // clear disposes pending loads but leaves the container usable for later subscriptions.
    this.compositeDisposable.clear();
  }

  private void sendBannerClickAnalytics(SwapixBannerModel banner) {
    // user_id comes from the repository's getSource, and banner_position is the banner type's
    // server value.
    analyticsService.trackEvent(
        "service_banner_click",
        MapsKt.mapOf(
            TuplesKt.to("user_id", baseBannerUseCase.getSource()),
            TuplesKt.to("banner_position", Long.valueOf(banner.getBannerType().getServerValue())),
            TuplesKt.to("banner_id", Long.valueOf(banner.getId()))));
  }

  public final StartBannerRepository getBaseBannerUseCase() {
    return baseBannerUseCase;
  }

  public final AnalyticsService getAnalyticsService() {
    return analyticsService;
  }

  protected final CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }
}
