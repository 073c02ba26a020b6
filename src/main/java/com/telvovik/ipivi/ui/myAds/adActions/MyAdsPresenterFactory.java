package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter2;

import app.di.i_2;
import app.di.m_2;

/**
 * Each call to a() builds a new MyAdsPresenter2, and nothing is cached.
 */
public class MyAdsPresenterFactory extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new MyAdsPresenter2();
    }
}
