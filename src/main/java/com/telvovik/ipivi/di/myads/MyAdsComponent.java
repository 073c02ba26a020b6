/*
 * Declares one accessor, build, that returns a MyAdsPresenter instance.
 */
package com.telvovik.ipivi.di.myads;

import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter;

public interface MyAdsComponent {
    MyAdsPresenter build();
}
