package com.telvovik.ipivi.ui.user_profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image button per social network. The list passed in is held as is and changed in place
 * by updateItems.
 */
public final class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialButtonViewHolder> {

    /** VARIABLES **/
    private final List<SocialNetworkModel> items;
    private final Function1<SocialNetworkModel, Unit> onItemClick;

    /** CREATE **/
    public SocialAdapter() {
        // The default adapter starts empty and has no click handler, so taps do nothing.
        this(new ArrayList<>(), null);
    }

    public SocialAdapter(List<SocialNetworkModel> mDataSet, Function1<? super SocialNetworkModel, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(mDataSet, "mDataSet");

        this.items = mDataSet;
        this.onItemClick = (Function1<SocialNetworkModel, Unit>) onItemClick;
    }

    /** ADAPTER INITIALIZE **/
    /**
     * Kotlin's default-argument constructor: bit 1 of mask starts the adapter with an empty list.
     */
    public SocialAdapter(List<SocialNetworkModel> mDataSet, Function1<? super SocialNetworkModel, Unit> onItemClick, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : mDataSet, onItemClick);
    }

    @Override public SocialAdapter.SocialButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_button_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare…on_layout, parent, false)");

        return new SocialButtonViewHolder(v);
    }

    @Override public void onBindViewHolder(SocialButtonViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        SocialNetworkModel model = items.get(i);

        // A recycled holder gets both its icon and its click listener replaced here, taken from
        // the model at this position.
        holder.getButton().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), model.getSocialNetwork().getIcon()));
        holder.getButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // Reads the handler when the tap happens; with none given, the tap is ignored.
                Function1<SocialNetworkModel, Unit> onItemClick2 = onItemClick;
                if (onItemClick2 != null) {
                    onItemClick2.invoke(model);
                }
            }
        });
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the held list in place, so a list given to the constructor changes too.
     * Empty input leaves the adapter empty.
     */
    public final void updateItems(List<SocialNetworkModel> newDataForAdapter) {
        Intrinsics.checkParameterIsNotNull(newDataForAdapter, "newDataForAdapter");

        items.clear();
        if (!newDataForAdapter.isEmpty()) {
            items.addAll(newDataForAdapter);
        }
        // Full refresh with no item diffs, since the whole list may differ.
        notifyDataSetChanged();
    }

    /** VIEW INITIALIZE HOLDER **/
    public static final class SocialButtonViewHolder extends RecyclerView.ViewHolder {

        /** VARIABLES **/
        private final ImageButton button;

        /** CREATED **/
        public SocialButtonViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.socialButton);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.socialButton)");
            this.button = (ImageButton) findViewById;
        }

        /** PUBLIC GET **/
        public final ImageButton getButton() {
            return this.button;
        }
    }
}
