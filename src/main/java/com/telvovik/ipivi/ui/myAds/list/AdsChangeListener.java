/*
 * Callback through which a host learns that the user's list of ads changed.
 */
package com.telvovik.ipivi.ui.myAds.list;

public interface AdsChangeListener {

    void onAdsChanged();
}
