/*
 * Runs the coupon screen: it submits an entered coupon, loads the coupon list and reports
 * analytics events. Both requests go through the performOnIO helpers and show a progress indicator
 * from subscribe until finally. They are kept in one CompositeDisposable that is cleared when the
 * screen stops or is destroyed. The experiment flag, set by setExperimentEnabled or
 * setSubmitEnabled, switches event names and is passed to getCoupons, so it must be set before
 * those calls for them to use it.
 */
package com.telvovik.ipivi.ui.coupon

import com.telvovik.ipivi.error.FormException
import com.telvovik.ipivi.analytics.AnalyticsService
import com.telvovik.ipivi.usecase.CouponService
import com.telvovik.ipivi.util2.performOnIOMaybe
import com.telvovik.ipivi.util2.performOnIOObservable
import io.reactivex.disposables.CompositeDisposable
import com.telvovik.ipivi.ui.coupon.CouponMenuViewModel as CouponForm

class CouponPresenter(
  private val couponUseCase: CouponService,
  private val analyticsService: AnalyticsService
) : BaseCouponPresenter() {

  /**
   * clear() disposes the running requests but leaves the container usable, so requests started
   * after onScreenStopped are still kept here.
   */
  private val disposables = CompositeDisposable()

  // While enabled, events are reported under names with a "_1" suffix
  private var experimentEnabled = false

  override fun setExperimentEnabled(experimentEnabled: Boolean) {
    this.experimentEnabled = experimentEnabled
  }

  /**
   * Each event sends couponFilterTitle under the user_id key; this one also records the screen the
   * menu was opened from.
   */
  override fun trackMenuOpened(previousScreen: String) {
    analyticsService.trackEvent(
      "coupon_screen_menu",
      mapOf(
        "user_id" to couponUseCase.couponFilterTitle,
        "previous" to previousScreen
      )
    )
  }

  private fun trackCouponEnterNext() {
    val eventName = if (experimentEnabled) "coupon_enter_next_1" else "coupon_enter_next"
    analyticsService.trackEvent(
      eventName,
      mapOf(
        "user_id" to couponUseCase.couponFilterTitle
      )
    )
  }

  private fun trackCouponAdded(code: String) {
    val eventName = if (experimentEnabled) "coupon_added_1" else "coupon_added"
    analyticsService.trackEvent(
      eventName,
      mapOf(
        "user_id" to couponUseCase.couponFilterTitle,
        "coupon_code" to code
      )
    )
  }

  override fun submitCoupon(couponForm: CouponForm) {
    // Tracked before the request starts, so this event is counted even when the coupon is
    // rejected. coupon_added is sent only on success, with the code the service returns.
    trackCouponEnterNext()
    disposables.add(
      couponUseCase.getCoupon(couponForm)
        .performOnIOMaybe()
        .doOnSubscribe {
          viewState.showProgressDialog(true)
        }
        .doFinally {
          viewState.showProgressDialog(false)
        }
        .subscribe({
          viewState.showSuccessAddCoupon(it)
          trackCouponAdded(it.code)
        }, {
          // A FormException carrying a CouponForm is shown as validation errors. Any other error
          // goes to the inherited handleError with false, while loadCoupons passes true.
          val form = (it as? FormException)?.form
          if (form is CouponForm) {
            viewState.showValidationError(form)
          } else {
            handleError(viewState, it, false)
          }
        })
    )
  }

  override fun loadCoupons() {
    // The loading indicator is shown on subscribe and hidden in doFinally. doFinally runs on
    // completion, error or disposal, so clearing the disposables mid-load still hides it.
    disposables.add(
      couponUseCase.getCoupons(experimentEnabled)
        .performOnIOObservable()
        .doOnSubscribe {
          viewState.showLoadingCouponList(true)
        }
        .doFinally {
          viewState.showLoadingCouponList(false)
        }
        .subscribe({
          viewState.setCoupons(it)
        }, {
          handleError(viewState, it, true)
        })
    )
  }

  override fun trackEnterClick() {
    val name = if (experimentEnabled) "coupon_enter_click_1" else "coupon_enter_click"
    analyticsService.trackEvent(
      name,
      mapOf(
        "user_id" to couponUseCase.couponFilterTitle
      )
    )
  }

  override fun onScreenStarted() = trackPaymentScreen()

  override fun onScreenStopped() = disposables.clear()

  override fun setSourceScreen(sourceScreen: String) = trackMenuOpened(sourceScreen)

  /**
   * Reuses the submit-enabled state as the experiment flag that renames events and is passed to
   * getCoupons.
   */
  override fun setSubmitEnabled(isEnabled: Boolean) = setExperimentEnabled(isEnabled)

  override fun onScreenDestroyed() = clearDisposables()

  /**
   * Setting the view model submits it at once, which tracks coupon_enter_next and starts a
   * request.
   */
  override fun setCouponMenuViewModel(couponMenuViewModel: CouponForm) = submitCoupon(couponMenuViewModel)

  override fun clearDisposables() = disposables.clear()

  override fun trackPaymentScreen() {
    analyticsService.trackEvent(
      "coupon_screen_payment",
      mapOf(
        "user_id" to couponUseCase.couponFilterTitle
      )
    )
  }
}
