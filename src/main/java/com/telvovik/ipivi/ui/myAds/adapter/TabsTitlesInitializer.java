/*
 * Loads the my_ads_tabs_titles string array from the held Context when invoked; MyAdsPagerAdapter
 * wraps it in a Lazy so the read happens on first use.
 */
package com.telvovik.ipivi.ui.myAds.adapter;

import android.content.Context;

import com.swapix.pl.R;

import kotlin.jvm.internal.Lambda;

final class TabsTitlesInitializer extends Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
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
