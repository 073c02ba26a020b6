/*
 * One page of ads similar to the one on screen, plus a flag telling whether more can be loaded;
 * the no-argument constructor gives an empty list and false.
 */
package com.telvovik.ipivi.ui.show_ad.model;

import com.telvovik.ipivi.data.model.AdModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SimilarAds {
    private List<? extends AdModel> ads;
    private boolean moreAvailable;

    public SimilarAds() {
        this(CollectionsKt.emptyList(), false);
    }

    public SimilarAds(List<? extends AdModel> similarAds, boolean moreAvailable) {
        ads = similarAds;
        this.moreAvailable = moreAvailable;
    }

    /**
     * Default-argument form: bit 1 of mask gives an empty list instead of similarAds.
     */
    public SimilarAds(List<? extends AdModel> similarAds, boolean moreAvailable, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only the lowest mask bit is tested: mask 1 or 3 picks the empty list, mask 0 or 2 keeps
        // similarAds, and the marker is never read.
        this((mask & 1) != 0 ? CollectionsKt.<AdModel>emptyList() : similarAds, moreAvailable);
    }

    public final List<AdModel> getAds() {
        return (List<AdModel>) ads;
    }

    public final boolean getMoreAvailable() {
        return moreAvailable;
    }
}
