/*
 * Declares the rate-app dialog's presenter: every user action and screen event is an abstract
 * method for a subclass to implement. The only concrete code sends the shorter analytics calls to
 * the three-argument trackAnalyticsEvent.
 */
package com.telvovik.ipivi.rateapp

import com.telvovik.ipivi.base.BasePresenter
import com.telvovik.ipivi.rate.RateState

/**
 * Presenter of the rate-app dialog (RateAppDialogFragment): the start step with the stars, the
 * comment step and the thank-you step.
 */
abstract class RateAppPresenter : BasePresenter<RateAppView>() {
    /** Five stars in the given state: on to the store, or close. */
    abstract fun onStateChanged(state: RateState)

    /** One to four stars: on to the comment step. */
    abstract fun onRatingSelected(state: RateState, rating: Int)

    /**
     * comment may be null. The two-argument overload and the static bridge both pass null when
     * there is no comment.
     */
    abstract fun trackAnalyticsEvent(event: String, clickValue: String, comment: String?)

    /** The event without a comment. */
    fun trackAnalyticsEvent(event: String, clickValue: String) = trackAnalyticsEvent(event, clickValue, null)

    /** Skip or "no thanks" in the given state. */
    abstract fun onStateDismissed(state: RateState)

    abstract fun sendComment(commentText: String)

    abstract fun onAskLaterClicked(state: RateState)

    abstract fun onDismissed()

    abstract fun onScreenStarted()

    abstract fun onLaterClicked()

    abstract fun onSkipClicked()

    abstract fun onStar1Clicked()

    abstract fun onStar2Clicked()

    abstract fun onStar3Clicked()

    abstract fun onStar4Clicked()

    abstract fun onGooglePlayClicked()

    abstract fun onTapped()

    abstract fun onNoClicked()

    abstract fun onSendClicked()

    abstract fun onScreenShown()

    companion object {
        /**
         * Kotlin's default-argument bridge as the Java callers name it: bit 4 of mask leaves the
         * comment out.
         */
        @JvmStatic
        @JvmName("trackAnalyticsEvent\$default")
        fun trackAnalyticsEventDefault(presenter: RateAppPresenter, event: String, clickValue: String,
                                       comment: String?, mask: Int, marker: Any?) {
            // Any non-null marker is rejected with UnsupportedOperationException before anything
            // is tracked.
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackAnalyticsEvent")
            }
            // Only the bit with value 4 is tested. For example, mask 4 or 6 sends null, while mask
            // 0 or 2 passes comment through unchanged.
            presenter.trackAnalyticsEvent(event, clickValue, if (mask and 4 != 0) null else comment)
        }
    }
}
