/*
 * Gives a view pager one page per AdStatusTab constant, in declaration order. Each page is a
 * ProfileAdFragment built for the stored user id, that tab and the edit flag. Its title is the
 * tab's string resolved through the stored context. The user id, context and edit flag are fixed
 * at construction and shared by every page.
 */
package com.telvovik.ipivi.ui.profile.ads;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvovik.ipivi.adlist.ProfileAdFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsPagerAdapter extends FragmentPagerAdapter {
    private final long userId;
    private final Context context;
    private final boolean allowEdit;

    public AdsPagerAdapter(FragmentManager fm, long userId, Context context, boolean allowEdit) {
        super(fm);
        this.userId = userId;
        this.context = context;
        this.allowEdit = allowEdit;
    }

    // Default-argument form: bit 8 of the mask leaves allowEdit at false
    public AdsPagerAdapter(FragmentManager fm, long userId, Context context, boolean allowEdit, int mask,
                           DefaultConstructorMarker marker) {
        this(fm, userId, context, (mask & 8) != 0 ? false : allowEdit);
    }

    @Override
    public int getCount() {
        // The page count follows the enum, so a new constant adds a tab with no change here.
        return AdStatusTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes values() directly, so it must lie in 0..getCount()-1; for example,
        // position 1 gives COMPLETED's title.
        return context.getString(AdStatusTab.values()[position].getTitleRes());
    }

    @Override
    public Fragment getItem(int position) {
        return ProfileAdFragment.Factory.newInstance(userId, AdStatusTab.values()[position], allowEdit);
    }
}
