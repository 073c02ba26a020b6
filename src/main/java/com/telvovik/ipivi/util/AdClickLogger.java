/*
 * Reports a "new_ad_click_plus" event by handing it, with a null second argument, to the analytics
 * service's static sender.
 */
package com.telvovik.ipivi.util;

import com.telvovik.ipivi.analytics.AnalyticsService;

public final class AdClickLogger {
  public static final void logNewAdClickPlus(AnalyticsService analyticsService) {
    AnalyticsService.AnalyticsServiceDefaults.sendEventWithUserId$default(analyticsService, "new_ad_click_plus", null, 2, null);
  }
}
