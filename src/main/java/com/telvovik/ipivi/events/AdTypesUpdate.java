package com.telvovik.ipivi.events;

import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** Holds the ad status tabs to update. */
public final class AdTypesUpdate {
  private final List<AdStatusTab> adTypes;

  /**
   * Creates the update.
   *
   * @param adsTypeForUpdate {@link AdStatusTab}s to update.
   */
  public AdTypesUpdate(List<AdStatusTab> adsTypeForUpdate) {
    Intrinsics.checkParameterIsNotNull(adsTypeForUpdate, "adsTypeForUpdate");
    // Keeps the caller's list itself, not a copy, so AdTypeFilter.remove changes this same list.
    adTypes = adsTypeForUpdate;
  }

  /** Returns the {@link AdStatusTab}s to update. */
  public final List<AdStatusTab> getAdTypes() {
    return (adTypes);
  }
}
