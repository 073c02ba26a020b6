package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.rating.AbstractRatingPresenter;

/**
 * Gives holders of the graph the rating presenter built by this package.
 */
public interface ShareRateComponent {
    AbstractRatingPresenter presenter();
}
