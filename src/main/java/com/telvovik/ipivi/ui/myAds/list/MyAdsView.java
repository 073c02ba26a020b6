/*
 * Extends the base view with two callbacks that hand a list of ads to the screen.
 */
package com.telvovik.ipivi.ui.myAds.list;

import com.telvovik.ipivi.data.model.AdModel;

import java.util.List;

public interface MyAdsView extends MyAdsBaseView {

    void showMyAds(List<? extends AdModel> items);

    void showMoreMyAds(List<? extends AdModel> items);
}
