/*
 * Shows a fixed array of items as RecyclerView rows, each with a title and an icon that is visible
 * only on the selected item. Titles come from getTextValue for SortBy, PublishAt and ContactType
 * items; items of any other type get no title set. The adapter keeps the current selection itself.
 * A row click clears the old selection, marks the clicked item, refreshes both rows and reports
 * the item to an optional listener.
 */
package com.telvovik.ipivi.ui.data_selection.select_enum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.filter.PublishAt;
import com.telvovik.ipivi.data.model.filter.SortBy;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.swapix.pl.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumAdapter<T> extends RecyclerView.Adapter<EnumAdapter.ViewHolder> {

    /**
     * The array is the only item source; its length is the row count and a row's position is used
     * directly as an index into it.
     */
    private final T[] dataSet;
    /**
     * Null means no row shows the selected icon; a non-null value is matched against rows with
     * equals.
     */
    private T selectedItem;
    /**
     * May be null; every use checks it first.
     */
    private final OnItemClickListener<T> listener;

    public final static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;
        private final ImageView selectedIcon;

        public final ImageView getSelectedIcon() {
            return this.selectedIcon;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }

        /**
         * Looks up both child views once per holder and fails immediately if the row layout lacks
         * either id.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View titleView = itemView.findViewById(R.id.titleText);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.findViewById(R.id.titleText)");
            this.titleText = (TextView) titleView;
            View iconView = itemView.findViewById(R.id.selectedIcon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.selectedIcon)");
            this.selectedIcon = (ImageView) iconView;
        }
    }


    public EnumAdapter(
            T[] mDataSet,
            T selectedItem,
            OnItemClickListener<T> listener
    ) {
        super();
        Intrinsics.checkParameterIsNotNull(mDataSet, "mDataSet");
        this.dataSet = mDataSet;
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.length;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final T item = this.dataSet[position];
        if (item instanceof SortBy) {
            holder.getTitleText().setText(((SortBy) item).getTextValue());
        } else if (item instanceof PublishAt) {
            holder.getTitleText().setText(((PublishAt) item).getTextValue());
        } else if (item instanceof ContactType) {
            holder.getTitleText().setText(((ContactType) item).getTextValue());
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so only rows equal to the selection show the
        // icon and the rest take no space.
        holder.getSelectedIcon().setVisibility(this.selectedItem != null && Intrinsics.areEqual(this.selectedItem, item) ? 0 : 8);
        View itemView = holder.itemView;
        // The handler captures the item and position from this bind, so a click acts on the row as
        // it was when it was last bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Deselect the previously selected item before selecting the clicked one
                if (EnumAdapter.this.getSelectedItem() != null) {
                    // The old row is found by equals; indexOf gives -1 when the selection is not
                    // in the array, and then no old row is refreshed.
                    int index = kotlin.collections.ArraysKt.indexOf(EnumAdapter.this.getDataSet(), EnumAdapter.this.getSelectedItem());
                    EnumAdapter.this.setSelectedItem((T) null);
                    if (index >= 0) {
                        EnumAdapter.this.notifyItemChanged(index);
                    }
                }

                // Clicking the already selected row gives the same index and position: the
                // selection is cleared, then set again, and the row stays selected.
                EnumAdapter.this.setSelectedItem((T) item);
                EnumAdapter.this.notifyItemChanged(position);
                if (EnumAdapter.this.getListener() != null) {
                    EnumAdapter.this.getListener().onItemSelected((T) item);
                }

            }
        });
    }

    /**
     * Only stores the value; the caller must notify the affected rows for the icon to change.
     */
    public final void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_enum, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare…lect_enum, parent, false)");
        return new ViewHolder(itemView);
    }

    public final T[] getDataSet() {
        return this.dataSet;
    }


    public final T getSelectedItem() {
        return this.selectedItem;
    }


    public final OnItemClickListener<T> getListener() {
        return this.listener;
    }

    /**
     * Called with the clicked item after the adapter has already updated its own selection.
     */
    public interface OnItemClickListener<T> {
        void onItemSelected(T t);
    }
}
