/*
 * Callback for a click on one ad, also passing the clicked view.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.view.View;

import com.telvovik.ipivi.data.model.AdModel;

public interface AdClickListener {
    void onAdClicked(View view, AdModel ad);
}
