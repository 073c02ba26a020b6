/*
 * Feeds a RecyclerView with specification rows, each showing the model's name and an icon only on
 * the row equal to the stored selection. Rows are inflated once per view holder, which caches the
 * title and icon views, and are rebound per position from the shared items list. Clicking a row
 * hands its model to the listener when one is set; the adapter itself never changes the selection.
 * setItems replaces the list contents in place and requests a full redraw.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.SpecificationModel;
import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.SpecificationViewHolder> {

    public interface OnSpecificationSelectedListener {
        void onSpecificationSelected(SpecificationModel specification);
    }

    private List<SpecificationModel> items;
    private SpecificationModel selected;

    private OnSpecificationSelectedListener listener;

    public SpecificationAdapter() {
        // Mask 7 sets bits 1, 2 and 4, so this yields an empty ArrayList, no selection and no
        // listener.
        this(null, null, null, 7, null);
    }

    public SpecificationAdapter(List<SpecificationModel> mDataSet, SpecificationModel selected, OnSpecificationSelectedListener listener) {
        Intrinsics.checkParameterIsNotNull(mDataSet, "mDataSet");
        // The list is kept by reference and setItems clears and refills this same object, so it
        // must support clear and addAll.
        this.items = mDataSet;
        this.selected = selected;
        this.listener = listener;
    }

    // each set bit of mask makes the matching argument take its default value
    public SpecificationAdapter(List<SpecificationModel> list, SpecificationModel model, OnSpecificationSelectedListener listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<SpecificationModel>() : list, (mask & 2) != 0 ? null : model, (mask & 4) != 0 ? null : listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SpecificationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        SpecificationModel model = items.get(position);

        holder.getTitleView().setText(model.getName());
        // Uses equals through Intrinsics.areEqual; with selected null every row hides the icon,
        // e.g. selection B among A, B, C shows it only on position 1.
        holder.getIconView().setVisibility(selected != null && Intrinsics.areEqual(selected, model) ? View.VISIBLE : View.GONE);

        // Reassigned on every bind so a recycled row reports the model at its current position;
        // the listener is fetched at click time and a null listener makes the click do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnSpecificationSelectedListener listener = SpecificationAdapter.this.getListener();
                if (listener != null) {
                    listener.onSpecificationSelected(model);
                }
            }
        });
    }
    public final void setItems( List<SpecificationModel> newItems) {
        // Clearing instead of replacing keeps the list object shared with the constructor
        // argument; null input leaves the list empty.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Not attached to the parent here because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_enum, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…lect_enum, parent, false)");
        return new SpecificationViewHolder(view);
    }

    public final OnSpecificationSelectedListener getListener() {
        return this.listener;
    }

    /**
     * Looks up the title and icon views once per inflated row so binding avoids repeated
     * findViewById calls.
     */
    public static final class SpecificationViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;

        public SpecificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.titleText);
            // Throws if the layout lacks this id, failing at creation rather than during binding.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.titleText)");
            this.titleView = (TextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.selectedIcon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.selectedIcon)");
            this.iconView = (ImageView) findViewById2;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
