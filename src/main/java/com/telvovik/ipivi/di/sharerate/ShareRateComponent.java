/*
 * presenter() is the method to implement; getPresenter() only forwards to it, so both give the
 * same result.
 */
package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.rating.AbstractRatingPresenter;

/**
 * Gives holders of the graph the rating presenter built by this package.
 */
public interface ShareRateComponent {
    AbstractRatingPresenter presenter();

    /** The name BaseAppActivity asks for. */
    default AbstractRatingPresenter getPresenter() {
        return presenter();
    }
}
