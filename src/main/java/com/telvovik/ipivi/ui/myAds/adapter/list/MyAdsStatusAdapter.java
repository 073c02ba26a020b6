/*
 * Menu adapter for ad actions that picks each row's background from its place in the list, giving
 * single, first, middle and last rows their own drawables so the rows read as one block. TextView
 * rows also get the item's title and accent colour.
 */
package com.telvovik.ipivi.ui.myAds.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.telvovik.ipivi.ui.show_ad.adapter.MenuAdapter;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class MyAdsStatusAdapter extends MenuAdapter {

    public MyAdsStatusAdapter(Context context, List<ShowAdMenuItem> mDataSet, Function1<? super ShowAdMenuItem, kotlin.Unit> mItemClickListener) {
        super(context, mDataSet, mItemClickListener);
    }

    @Override
    protected void bindItem(View view, int position, ShowAdMenuItem item) {
        int background;
        // Example with 3 items: position 0 gets the first background, 1 the middle one, and 2 the
        // last. A single item gets the one-item background.
        if (this.getCount() <= 1) {
            background = R.drawable.action_with_my_ad_item_one_background;
        } else if (position == 0) {
            background = R.drawable.action_with_my_ad_item_first_background;
        } else if (position == this.getCount() - 1) {
            background = R.drawable.action_with_my_ad_item_last_background;
        } else {
            background = R.drawable.action_with_my_ad_item_background;
        }

        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), background);
        view.setBackground(drawable);
        // Rows that are not TextViews get only the background.
        if (view instanceof TextView) {
            ((TextView)view).setText(item.getTitleRes());
            ((TextView)view).setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), item.getAccentColor()));
        }

    }

    /**
     * Default-argument constructor: mask bit 2 replaces the list with a new empty list, and bit 4
     * passes a null click listener.
     */
    public MyAdsStatusAdapter(Context context, List list, Function1 clickListener, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (List)(new ArrayList()) : list, (mask & 4) != 0 ? null : clickListener);
    }
}
