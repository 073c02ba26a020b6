/*
 * Reads subscription period strings such as "P1W" or "P3D" as trial day counts, maps a period to
 * one of a fixed set of labels, and cleans price text. Parsing strips every "P" and then works on
 * the W and D markers by plain string replacement, with no further validation.
 */
package com.telvovik.ipivi.util;

import kotlin.text.StringsKt;

public final class PeriodUtils {
  public static final PeriodUtils instance;

  // Returns the number of days in a period string, 3 by default
  public final int getTrialDays(String period) {
    int days = 3;
    if (period == null || period.length() == 0) {
      return 3;
    }

    // Example "P1W3D": stripping gives "1W3D", weeks "1" and days "3", so 7 + 3 = 10. If the day
    // part does not parse, 3 is added instead.
    String pureWt = StringsKt.replace(period, "P", "", false);
    if (StringsKt.contains(pureWt, "W", false)
        && StringsKt.contains(pureWt, "D", false)) {
      Integer weeks = StringsKt.toIntOrNull(StringsKt.replace(StringsKt.substringBefore(pureWt, "W", pureWt), "W", "", false));
      int weekCount = weeks != null ? weeks : 0;
      Integer dayCount = StringsKt.toIntOrNull(StringsKt.replace(StringsKt.replace(StringsKt.substringAfter(pureWt, "W", pureWt), "W", "", false), "D", "",
          false));
      return weekCount * 7 + (dayCount != null ? dayCount : days);
    }

    if (StringsKt.contains(pureWt, "W", false)) {
      Integer weeks = StringsKt.toIntOrNull(StringsKt.replace(pureWt, "W", "", false));
      // "P2W" gives 14. A week count that does not parse counts as one week, so 7.
      return (weeks != null ? weeks : 1) * 7;
    }

    if (StringsKt.contains(pureWt, "D", false)) {
      // "P5D" gives 5. A string with neither W nor D, such as "P1M", keeps the default 3.
      Integer dayCount = StringsKt.toIntOrNull(StringsKt.replace(pureWt, "D", "", false));
      if (dayCount != null) {
        days = dayCount;
      }
    }

    return days;
  }

  public final String normalizePrice(String price) {
    String dotCommas = StringsKt.replace(price, ",", ".", false);
    // Turns commas into dots and drops non-breaking spaces, so "12,99" becomes "12.99".
    return StringsKt.replace(dotCommas, "\u00a0", "", false);
  }

  public final String normalizePeriod(String period) {
    if (period == null) {
      return "1M";
    } else {
      String pure = StringsKt.replace(period, "P", "", false);
      String result;
      // Matching is by substring in this order, so "P11M" maps to 1M. Null and anything unmatched,
      // such as "P2Y", map to 1M.
      if (StringsKt.contains(pure, "1W", false)) {
        result = "1W";
      } else if (StringsKt.contains(pure, "4W", false)) {
        result = "4W";
      } else if (StringsKt.contains(pure, "1M", false)) {
        result = "1M";
      } else if (StringsKt.contains(pure, "3M", false)) {
        result = "3M";
      } else if (StringsKt.contains(pure, "6M", false)) {
        result = "6M";
      } else if (StringsKt.contains(pure, "1Y", false)) {
        result = "1Y";
      } else {
        result = "1M";
      }

      return result;
    }
  }

  private PeriodUtils() {
  }

  static {
    instance = new PeriodUtils();
  }
}
