/*
 * Three stages of the rating flow: start, comment entry, and successful feedback.
 */
package com.telvovik.ipivi.rate;

public enum RateState {
    START_STATE,
    RATE_ENTER_COMMENT,
    RATE_SUCCESSFUL_FEEDBACK
}
