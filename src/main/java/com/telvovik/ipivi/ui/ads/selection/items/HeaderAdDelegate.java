/*
 * Renders header rows of the ad push selection list. For each AdPushSelectionActivity.HeaderItem
 * it inflates a header layout, and on bind it writes the item's text, passed through
 * capitalizeWords, into a single TextView. isForViewType picks this delegate by the item's class,
 * onCreateViewHolder builds the holder, and onBindViewHolder fills it.
 */
package com.telvovik.ipivi.ui.ads.selection.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.delegate.ItemDelegate;
import adapter.delegate.ItemViewHolder;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderAdDelegate extends ItemDelegate<AdPushSelectionActivity.HeaderItem, HeaderAdDelegate.HeaderAdViewHolder> {

    /**
     * Reports a span of 2, twice the span TopAdDelegate gives each ad, so a header takes the room
     * of two ad cells.
     */
    @Override
    public int getSpanSize(int layoutPosition) {
        return 2;
    }

    @Override
    public HeaderAdViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflate(parent, R.layout.item_ad_push_selection_header);
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "inflate(parent, R.layout…ad_push_selection_header)");
        return new HeaderAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderAdViewHolder holder,
                                  AdPushSelectionActivity.HeaderItem item) {
        // The Kotlin Intrinsics checks throw at once on a null holder or item, instead of failing
        // later inside the view lookup.
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");
        TextView headerView = (TextView) view.findViewById(ViewIds.ad_push_selection_header);
        Intrinsics.checkExpressionValueIsNotNull((Object)headerView, "holder.itemView.ad_push_selection_header");
        String text = item.getText();
        headerView.setText(CommonUtilsKt.capitalizeWords(text));
    }

    @Override
    public boolean isForViewType(Object item) {
        // Matching is by runtime type only, so any HeaderItem is claimed here, whatever its text.
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof AdPushSelectionActivity.HeaderItem;
    }

    public static final class HeaderAdViewHolder extends ItemViewHolder<AdPushSelectionActivity.HeaderItem> {
        public HeaderAdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
