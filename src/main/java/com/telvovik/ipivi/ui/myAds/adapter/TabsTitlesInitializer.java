package com.telvovik.ipivi.ui.myAds.adapter;

import android.content.Context;

import com.swapix.pl.R;

import j.w.d.k_2;

/**
 * Reads the tab titles from the string array resource, using the context given at construction.
 */
final class TabsTitlesInitializer extends k_2<String[]> implements j.w.c.a_2<String[]> {
    final Context $context;

    @Override
    public final String[] invoke() {
        String[] titles = this.$context.getResources().getStringArray(R.array.my_ads_tabs_titles);
        return titles;
    }

    TabsTitlesInitializer(Context context) {
        super(0);
        this.$context = context;
    }
}
