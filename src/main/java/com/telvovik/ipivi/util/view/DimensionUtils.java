/*
 * Converts between dp and pixels using the system display density, rounding to the nearest whole
 * value.
 */
package com.telvovik.ipivi.util.view;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionUtils {
  public static final int dpToPx(int dp) {
    Intrinsics.checkExpressionValueIsNotNull(Resources.getSystem(), "Resources.getSystem()");
    // Example: density 2.0 turns 10 dp into 20 px; pxToDp divides instead, so 15 px at 2.0 gives
    // 7.5, rounded to 8.
    return Math.round((float) dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static final int pxToDp(int px) {
    Intrinsics.checkExpressionValueIsNotNull(Resources.getSystem(), "Resources.getSystem()");
    return Math.round((float) px / Resources.getSystem().getDisplayMetrics().density);
  }

}
