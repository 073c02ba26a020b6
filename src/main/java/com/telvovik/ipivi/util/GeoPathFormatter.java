/*
 * Turns a geo-location attribute into display text: its full path, or an empty string when that
 * path is null. The single shared instance holds no state.
 */
package com.telvovik.ipivi.util;

import com.telvovik.ipivi.data.remote.dto.ads_attributes.GeoLocationAttribute;

public final class GeoPathFormatter {
  public static final GeoPathFormatter instance;

  private GeoPathFormatter() {
  }

  public final String format(GeoLocationAttribute geoLocationAttribute) {
    String fullPath = geoLocationAttribute.getFullPath();
    String result;
    if (fullPath != null) {
      result = fullPath;
    } else {
      result = "";
    }

    return result;
  }

  static {
    instance = new GeoPathFormatter();
  }
}
