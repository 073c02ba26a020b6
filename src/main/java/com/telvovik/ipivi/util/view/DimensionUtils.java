package com.telvovik.ipivi.util.view;

import android.content.res.Resources;

import j.w.d.j_2;

public final class DimensionUtils {
  public static final int dpToPx(int dp) {
    j_2.a(Resources.getSystem(), "Resources.getSystem()");
    // Uses the system display density and rounds to the nearest pixel. Example: density 2.0 and 10
    // dp give 20 px.
    return Math.round((float) dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static final int pxToDp(int px) {
    j_2.a(Resources.getSystem(), "Resources.getSystem()");
    return Math.round((float) px / Resources.getSystem().getDisplayMetrics().density);
  }

}
