/*
 * Supplies the two My Ads tab pages as MyAdsFragment instances, with titles read lazily from a
 * string array. getItem creates each fragment and records it by position in a SparseArray, so
 * refreshFragmentAt can later ask that fragment to reload. A position whose fragment was never
 * created has no entry, and refreshing it does nothing.
 */
package com.telvovik.ipivi.ui.myAds.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvovik.ipivi.ui.myAds.list.MyAdsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MyAdsPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<MyAdsFragment> fragments;

    private final Lazy tabsTitlesLazy$delegate;

    @Override
    public int getCount() {
        return 2;

    }

    @Override
    public String getPageTitle(int position) {
        // The title array is loaded on the first call; the position must be a valid index into it
        // (0 or 1 here).
        String title = this.getTabsTitles6()[position];
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 passes false and every other position passes true.
        MyAdsFragment fragment = MyAdsFragment.Companion.newInstance(position != 0);
        this.fragments.put(position, fragment);
        return fragment;
    }

    public final void refreshFragmentAt(int position) {
        MyAdsFragment fragment = this.fragments.get(position);
        if (fragment != null) {
            fragment.reloadAds();
        }

    }

    private final String[] getTabsTitles6() {
        Lazy lazy = this.tabsTitlesLazy$delegate;
        return (String[]) lazy.getValue();
    }

    public MyAdsPagerAdapter(Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new SparseArray<>();
        this.tabsTitlesLazy$delegate = LazyKt.lazy(new TabsTitlesInitializer(context));
    }
}
