/*
 * Keeps the one coupon chosen on the selection screen, mirrors it to the view and reports each
 * choice and each close to analytics, together with the user's display name. selectCoupon replaces
 * the choice. refresh and confirm both close the screen with the choice and differ only in the
 * event name they log.
 */
package com.telvovik.ipivi.ui.coupon.select_coupon;

import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.DisplayNameProvider;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SelectCouponPresenterImpl extends SelectCouponPresenter {
	/**
	 * null means no coupon is chosen; outcome events log it as "disabled".
	 */
	private CouponModel selectedCoupon;
	private final AnalyticsService analyticsService;
	private final DisplayNameProvider selectCouponUseCase;

	/**
	 * Closes the screen first and tracks afterwards, so the event records the same coupon that was
	 * returned.
	 */
	private final void deliverSelection(boolean skip) {
		getView().closeScreenWithResult(this.selectedCoupon);
		trackCouponOutcome(skip);
	}

	//region Tracking
	private final void trackCouponChosen(String couponCode) {
		Map event = MapsKt.mapOf(TuplesKt.to("user_id", selectCouponUseCase.getDisplayName()), TuplesKt.to("coupon_code", couponCode));
		analyticsService.trackEvent("coupon_chosen", event);
	}

	private final void trackCouponOutcome(boolean ok) {
		// For example, confirm with code "A1" logs coupon_ok_header with coupon_code "A1", while
		// refresh with no coupon logs coupon_ok_main with "disabled".
		String name = ok ? "coupon_ok_header" : "coupon_ok_main";
		CouponModel model = this.selectedCoupon;
		String code = model != null ? model.getCode() : null;
		if (code == null) {
			code = "disabled";
		}

		Map couponOutcome = MapsKt.mapOf(TuplesKt.to("user_id", this.selectCouponUseCase.getDisplayName()), TuplesKt.to("coupon_code", code));
		analyticsService.trackEvent(name, couponOutcome);
	}

	private final void trackCouponDisabled() {
		Map couponDisabledEvent = MapsKt.mapOf(TuplesKt.to("user_id", this.selectCouponUseCase.getDisplayName()));
		analyticsService.trackEvent("coupon_chosen_disable", couponDisabledEvent);
	}
	//endregion

	//region MVP
	@Override
	public void selectCoupon(CouponModel coupon) {
		this.selectedCoupon = coupon;
		getView().setSelectedCouponModel(coupon);

		// A null choice logs coupon_chosen_disable, with only the user id, instead of
		// coupon_chosen.
		if (coupon == null) {
			trackCouponDisabled();
		} else {
			trackCouponChosen(coupon.getCode());
		}
	}

	@Override
	public void refresh() {
		deliverSelection(false);
	}

	/** Nothing here runs in the background. */
	@Override
	public void clearDisposables() {
	}

	@Override
	public void confirm() {
		deliverSelection(true);
	}
	//endregion

	//region Lifecycle
	public SelectCouponPresenterImpl(AnalyticsService analyticsService, DisplayNameProvider selectCouponUseCase) {

				super();

				Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
				Intrinsics.checkParameterIsNotNull(selectCouponUseCase, "selectCouponUseCase");

				this.analyticsService = analyticsService;
				this.selectCouponUseCase = selectCouponUseCase;
	}
	//endregion
}
