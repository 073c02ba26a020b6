/*
 * Exposes two R.styleable arrays as static constants of this class; the fields refer to the same
 * arrays as R, and the private constructor blocks instances.
 */
package com.telvovik.ipivi;

import com.swapix.pl.R;

/**
 * The attribute arrays of the app's custom views, as aapt builds them from res/values (the
 * attributes of each array sort alphabetically, which fixes the index that each view reads).
 */
public final class StyleableAttrs {
    public static final int[] ErrorView = R.styleable.ErrorView;
    public static final int[] DiscountPriceView = R.styleable.DiscountPriceView;

    private StyleableAttrs() {
    }
}
