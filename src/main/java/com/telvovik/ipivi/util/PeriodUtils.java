package com.telvovik.ipivi.util;

import kotlin.text.StringsKt;

public final class PeriodUtils {
  public static final PeriodUtils instance;

  // Returns the number of days in a period string, 3 by default
  public final int parsePeriodDays(String period) {
    int days = 3;
    if (period == null || period.length() == 0) {
      // Null or empty input gets the same default as an unreadable day count.
      return 3;
    }

    String pureWt = StringsKt.a(period, "P", "", false, 4, null);
    if (StringsKt.a((CharSequence) pureWt, (CharSequence) "W", false, 2, (Object) null)
        && StringsKt.a((CharSequence) pureWt, (CharSequence) "D", false, 2, (Object) null)) {
      Integer weeks = StringsKt.b(StringsKt.a(StringsKt.a(pureWt, "W", "", null, 4, null), "W", "", false, 4, null));
      int weekCount = weeks != null ? weeks : 0;
      Integer dayCount = StringsKt.b(StringsKt.a(StringsKt.a(StringsKt.c(pureWt, "W", "", null, 4, null), "W", "", false, 4, null), "D", "",
          false, 4, null));
      // Without a readable day count here, the default 3 is added rather than 0.
      return weekCount * 7 + (dayCount != null ? dayCount : days);
    }

    if (StringsKt.a((CharSequence) pureWt, (CharSequence) "W", false, 2, (Object) null)) {
      Integer weeks = StringsKt.b(StringsKt.a(pureWt, "W", "", false, 4, null));
      // An unreadable week count is treated as one week, giving 7.
      return (weeks != null ? weeks : 1) * 7;
    }

    if (StringsKt.a((CharSequence) pureWt, (CharSequence) "D", false, 2, (Object) null)) {
      Integer dayCount = StringsKt.b(StringsKt.a(pureWt, "D", "", false, 4, null));
      if (dayCount != null) {
        days = dayCount;
      }
    }

    // Input that matches neither branch keeps the default of 3.
    return days;
  }

  public final String normalizePrice(String price) {
    String dotCommas = StringsKt.a(price, ",", ".", false, 4, null);
    return StringsKt.b(dotCommas, "\u00a0", "", null, 4, null);
  }

  public final String normalizePeriod(String period) {
    if (period == null) {
      // Null and any unrecognised period both fall back to "1M".
      return "1M";
    } else {
      String pure = StringsKt.a(period, "P", "", false, 4, null);
      String result;
      // The checks run in this order, and the first match wins.
      if (StringsKt.a((CharSequence) pure, (CharSequence) "1W", false, 2, (Object) null)) {
        result = "1W";
      } else if (StringsKt.a((CharSequence) pure, (CharSequence) "4W", false, 2, (Object) null)) {
        result = "4W";
      } else if (StringsKt.a((CharSequence) pure, (CharSequence) "1M", false, 2, (Object) null)) {
        result = "1M";
      } else if (StringsKt.a((CharSequence) pure, (CharSequence) "3M", false, 2, (Object) null)) {
        result = "3M";
      } else if (StringsKt.a((CharSequence) pure, (CharSequence) "6M", false, 2, (Object) null)) {
        result = "6M";
      } else if (StringsKt.a((CharSequence) pure, (CharSequence) "1Y", false, 2, (Object) null)) {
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
