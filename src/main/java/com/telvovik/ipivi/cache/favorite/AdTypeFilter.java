package com.telvovik.ipivi.cache.favorite;

import com.telvovik.ipivi.events.AdTypesUpdate;
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Stores the current {@link AdTypesUpdate}. Provides ability to check if an {@link AdStatusTab} is
 * selected, to remove an {@link AdStatusTab} from the current list, to select all and to reset.
 */
public final class AdTypeFilter {
  public static final AdTypeFilter INSTANCE = new AdTypeFilter();

  private AdTypeFilter() {}

  // Holds the latest AdTypesUpdate.
  private io.reactivex.subjects.BehaviorSubject<AdTypesUpdate> subject = io.reactivex.subjects.BehaviorSubject.create();

  /** Completes the current subject and replaces it with a new one. */
  public final void reset() {
    subject.onComplete();
    subject = io.reactivex.subjects.BehaviorSubject.create();
  }

  /**
   * Checks if {@link AdStatusTab} exists into {@link AdTypesUpdate}.
   *
   * @param typeAd {@link AdStatusTab} which need to check.
   */
  public final boolean contains(AdStatusTab typeAd) {
    Intrinsics.checkParameterIsNotNull(typeAd, "typeAd");
    // False when no update is held, its list is null, or the tab was removed.
    boolean b =
        subject.getValue() != null && subject.getValue().getAdTypes() != null && subject.getValue().getAdTypes().contains(typeAd);
    return b;
  }

  /** Fills {@link AdStatusTab} with all possible types. */
  public final void selectAll() {
    // Builds a fresh list of every AdStatusTab value, so tabs removed earlier are back.
    List<AdStatusTab> adTypes = kotlin.collections.ArraysKt.toMutableList(AdStatusTab.values());
    subject.onNext(new AdTypesUpdate(adTypes));
  }

  /** Asks every ad status tab to reload, as after the user changed one of their ads. */
  public final void requestUpdate() {
    selectAll();
  }

  /**
   * Removes {@link AdStatusTab} from the current list.
   *
   * @param typeAd Tab which needs to be removed.
   */
  public final void remove(AdStatusTab typeAd) {
    Intrinsics.checkParameterIsNotNull(typeAd, "typeAd");
    AdTypesUpdate adTypes = subject.getValue();
    if (adTypes != null) {
      List<AdStatusTab> statusTabs = adTypes.getAdTypes();
      if (statusTabs != null) {
        // Edits the held list in place; no new AdTypesUpdate is created, and a tab absent from the
        // list is ignored.
        statusTabs.remove(typeAd);
      }
    }
  }
}
