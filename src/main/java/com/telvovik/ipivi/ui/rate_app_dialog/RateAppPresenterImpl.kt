/*
 * Drives the rate-app dialog through START_STATE, RATE_ENTER_COMMENT and RATE_SUCCESSFUL_FEEDBACK
 * in response to view events. onScreenStarted loads a string for the first state, and a star
 * rating moves the dialog to the comment step. sendComment submits a feedback form and either
 * shows success or routes the error back to the view. Along the way, preference writes run on the
 * IO scheduler, and their outcome is only logged. All subscriptions share one CompositeDisposable,
 * so onDismissed or clearDisposables cancels any write or request still pending.
 */
package com.telvovik.ipivi.ui.rate_app_dialog

import com.telvovik.ipivi.error.FormException
import com.telvovik.ipivi.analytics.AnalyticsService
import com.telvovik.ipivi.rate.RateState
import com.telvovik.ipivi.rate.RateCommentPresenter as SendCommentForm
import com.telvovik.ipivi.usecase.AppPreferences
import com.telvovik.ipivi.util2.logDebug
import com.telvovik.ipivi.util2.logErrorWithMessage
import com.telvovik.ipivi.util2.performOnIOObservable
import com.telvovik.ipivi.rateapp.RateAppPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RateAppPresenterImpl(private val rateAppUseCase: AppPreferences,
                           private val analyticsService: AnalyticsService) : RateAppPresenter() {

    /**
     * clear() is used rather than dispose(), so the container stays usable if the dialog is shown
     * again after a dismiss.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // Tap events are tracked only until the user chooses "later" or "skip"
    private var tapTrackingEnabled = true

    /**
     * This is fire-and-forget: nothing waits for the write, and a failure is logged without
     * reaching the view.
     */
    private fun markRatedInSettings(rated: Boolean) {
        val d = rateAppUseCase.setNotifications(rated)
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this, "The vote was left for the application into settings") },
                        { logErrorWithMessage(this, "Error vote was left for the application into settings", it) })
        compositeDisposable.add(d)
    }

    private fun markGooglePlayVisited(visited: Boolean) {
        val d = rateAppUseCase.setPremium(visited)
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this,"The user go to GooglePlay")},
                        { logErrorWithMessage(this, "Error The user go to GooglePlay",it) })
        compositeDisposable.add(d)
    }

    private fun createFeedbackForm(text: String): SendCommentForm {
        val form = SendCommentForm()
        // Both value and internalValue get the same text, so the form carries the comment
        // whichever field the submitting code reads.
        form.state.valueHolder.value = text
        form.state.valueHolder.internalValue = text
        return form
    }

    /**
     * This sends the bare event with null params, unlike trackAnalyticsEvent, which always
     * attaches a "click" entry.
     */
    private fun trackEvent(event: String) {
        analyticsService.trackEvent(event, null)
    }

    private fun clearCountForever() {
        val d = rateAppUseCase.isOnboardingDone()
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this, "The count open app is clear forever") },
                        { logErrorWithMessage(this, "Error clear count open app", it) })
        compositeDisposable.add(d)
    }

    private fun clearCountTemporarily() {
        val d = rateAppUseCase.hasRatedApp()
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this, "The count open app is clear temporarily") },
                        { logErrorWithMessage(this, "Error clear count open app", it) })
        compositeDisposable.add(d)
    }

    private fun setAskLaterTime() {
        // Remind time is stored in seconds
        val time = System.currentTimeMillis() / 1000
        val d = rateAppUseCase.isAdShown(time)
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this, "The remind time for rating is set into settings(AskMeLater)") },
                        { logErrorWithMessage(this, "Error remind time for rating is set into settings(AskMeLater)", it) })
        compositeDisposable.add(d)
    }

    private fun setSkipTime() {
        // The time is in seconds, matching setAskLaterTime; for example, 90_500 ms becomes 90
        // after integer division.
        val time = System.currentTimeMillis() / 1000
        val d: Disposable = rateAppUseCase.markAdShown(time)
                .performOnIOObservable()
                .subscribe(
                        { logDebug(this,"The remind time for rating is set into settings(Skip)") },
                        { logErrorWithMessage(this, "Error remind time for rating is set into settings(Skip)", it) })
        compositeDisposable.add(d)
    }


    override fun onStateChanged(state: RateState) {
        // The session is cleared before branching, so it runs for every state, including the ones
        // that only close the dialog.
        rateAppUseCase.clearSession()
        when(state) {
            RateState.START_STATE -> {
                clearCountForever()
                markGooglePlayVisited(true)
                viewState.goToGooglePlay()
            }
            else -> viewState.closeDialog()
        }
    }

    /**
     * The rating is recorded only from START_STATE; from there the dialog moves to the comment
     * step with an empty string.
     */
    override fun onRatingSelected(state: RateState, rating: Int) {
        when(state) {
            RateState.START_STATE -> {
                trackAnalyticsEvent("rate_step1", rating.toString())
                viewState.setStateDialogRateApp(RateState.RATE_ENTER_COMMENT, "")
            }
            else -> viewState.closeDialog()
        }
    }

    override fun trackAnalyticsEvent(event: String, clickValue: String, comment: String?) {
        val params: MutableMap<String, String?> = mutableMapOf("click" to clickValue)

        // "click" is always present, and "comment" is added only when it is non-null and
        // non-empty. For example, ("Send", "guest. hi") gives {click=Send, comment=guest. hi},
        // while a null or "" comment leaves only the click.
        if (!comment.isNullOrEmpty())
            params["comment"] = comment

        analyticsService.trackEvent(event, params)
    }

    override fun onStateDismissed(state: RateState) {
        // Dismissing the start step records the skip time, and dismissing the comment step does
        // not. Any other state only falls through to the close below, which runs in every case.
        when (state) {
            RateState.START_STATE -> {
                clearCountTemporarily()
                trackAnalyticsEvent("rate_step1", "Skip")
                setSkipTime()
            }
            RateState.RATE_ENTER_COMMENT -> {
                clearCountTemporarily()
                trackAnalyticsEvent("rate_step2", "No")
            }
            else -> {}
        }

        viewState.closeDialog()
    }

    override fun sendComment(commentText: String) {
        val form = createFeedbackForm(commentText)
        // The loading indicator is shown on subscribe and hidden in doFinally, whether the request
        // succeeds or fails.
        val d = rateAppUseCase.getNotificationData(form)
                .performOnIOObservable()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                        {
                            val (message, userId) = it
                            // A positive id gives "user_id=42. text". A zero or negative id is
                            // treated as a guest, giving "guest. text".
                            val stringValue = if (userId > 0)
                                String.format("user_id=%d. %s", userId, message)
                            else
                                String.format("guest. %s", message)
                            trackAnalyticsEvent("rate_step2", "Send", stringValue)
                            markRatedInSettings(true)
                            clearCountForever()
                            viewState.setStateDialogRateApp(RateState.RATE_SUCCESSFUL_FEEDBACK, "")
                        },
                        {
                            // A FormException carries the form back, so the view can show
                            // field-level validation errors; every other error goes to the shared
                            // handleError.
                            if (it is FormException) {
                                viewState.showValidationError(it.form as SendCommentForm)
                            } else {
                                handleError(viewState, it, true, null)
                            }
                        })
        compositeDisposable.add(d)
    }


    /**
     * Only START_STATE records the ask-later time, but the dialog closes in every state.
     */
    override fun onAskLaterClicked(state: RateState) {
        when(state) {
            RateState.START_STATE -> {
                trackAnalyticsEvent("rate_step1", "Ask_later")
                setAskLaterTime()
            }
            else -> {}
        }
        viewState.closeDialog()
    }

    override fun onDismissed() {
        // Loading is hidden explicitly before clearing, because clearing cancels the in-flight
        // requests whose callbacks would otherwise hide it.
        viewState.showLoading(false)
        compositeDisposable.clear()
    }

    override fun onScreenStarted() {
        val dialog = rateAppUseCase.getUserToken()
                .performOnIOObservable()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                        {
                            viewState.setStateDialogRateApp(RateState.START_STATE, it)
                        },
                        { viewState.setStateDialogRateApp(RateState.START_STATE, "") }
                )
        compositeDisposable.add(dialog)
    }

    override fun onLaterClicked() {
        tapTrackingEnabled = false
        trackEvent("rate_step1_later")
    }

    override fun onSkipClicked() {
        tapTrackingEnabled = false
        trackEvent("rate_step1_skip")
    }

    override fun onStar1Clicked() {
        trackEvent("rate_step1_1")
    }

    override fun onStar2Clicked() {
        trackEvent("rate_step1_2")
    }

    override fun onStar3Clicked() {
        trackEvent("rate_step1_3")
    }

    override fun onStar4Clicked() {
        trackEvent("rate_step1_4")
    }

    override fun onGooglePlayClicked() {
        trackEvent("rate_step1_GP")
    }

    override fun onTapped() {
        // The flag is cleared by onLaterClicked and onSkipClicked, so taps after either button are
        // no longer sent.
        if (tapTrackingEnabled)
            trackEvent("rate_step1_tap")
    }

    override fun onNoClicked() {
        trackEvent("rate_step2_no")
    }

    override fun onSendClicked() {
        trackEvent("rate_step2_send")
    }

    override fun onScreenShown() {
        // This uses the same "rate_step1" event name as the rating and skip tracking, but with no
        // params.
        analyticsService.trackEvent("rate_step1", null)
    }

    override fun clearDisposables() {
        compositeDisposable.clear()
    }
}
