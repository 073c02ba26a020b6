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

    abstract fun trackAnalyticsEvent(event: String, clickValue: String, comment: String? = null)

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
}
