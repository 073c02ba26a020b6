/*
 * Callback invoked with the ad a user selects from the list.
 */
package com.telvovik.ipivi.ui.myAds.list;

import com.telvovik.ipivi.data.model.AdModel;

public interface AdSelectionListener {
    void onAdSelected(AdModel ad);
}
