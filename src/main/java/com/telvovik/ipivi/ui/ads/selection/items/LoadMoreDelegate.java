/*
 * Renders the load-more button row of the ad push selection list for
 * AdPushSelectionActivity.ShowMoreItem entries. The button shows the item's text. A tap hands the
 * item's category id to the callback given at construction, so the owner decides what to load. The
 * delegate keeps no state besides that callback.
 */
package com.telvovik.ipivi.ui.ads.selection.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import adapter.delegate.ItemDelegate;
import adapter.delegate.ItemViewHolder;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreDelegate extends ItemDelegate<AdPushSelectionActivity.ShowMoreItem, LoadMoreDelegate.LoadMoreViewHolder> {


    /**
     * Called once per tap with the category id of the item bound to the tapped row.
     */
    private final Function1<Long, Unit> onClickAction;

    public LoadMoreDelegate(Function1<? super Long, Unit> onClickAction) {
        // The cast only drops the wildcard: a function that accepts any supertype of Long can
        // always be called with a Long.
        this.onClickAction = (Function1<Long, Unit>) onClickAction;
    }

    @Override
    public int getSpanSize(int layoutPosition) {
        // Spans 2, like the header, so the button row is not sized as a single ad cell.
        return 2;
    }

    @Override
    public LoadMoreViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflate(parent, R.layout.item_show_ad_load_more_layout);
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "inflate(parent, R.layout…show_ad_load_more_layout)");
        return new LoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadMoreViewHolder holder,
                                  final AdPushSelectionActivity.ShowMoreItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        Button loadMoreButton = (Button) view.findViewById(ViewIds.loadMoreButton);
        Intrinsics.checkExpressionValueIsNotNull((Object)loadMoreButton, "holder.itemView.loadMoreButton");
        // The text comes from the item, so different categories can show different button labels.
        loadMoreButton.setText(item.getText());

        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "holder.itemView");

        loadMoreButton = (Button) view.findViewById(ViewIds.loadMoreButton);
        // Each bind replaces the previous listener, so a recycled holder reports the category id
        // of the item it now shows and not that of an earlier one. The item is final so the
        // anonymous listener can capture it.
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoadMoreDelegate.this.onClickAction.invoke(item.getCategoryId());
            }
        });
    }

    @Override
    public boolean isForViewType(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof AdPushSelectionActivity.ShowMoreItem;
    }

    public static final class LoadMoreViewHolder extends ItemViewHolder<AdPushSelectionActivity.ShowMoreItem> {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
