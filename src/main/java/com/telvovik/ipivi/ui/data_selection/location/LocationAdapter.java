/*
 * Shows a list of locations, each row holding the location name and a checkbox for multiple
 * selection. The current search query is highlighted in each name. setData replaces the list, the
 * query and the selected ids together, then redraws every row. bind reads each row's checked state
 * from the shared selectedIds set. A click on the row or on its checkbox flips that state and
 * updates the set through applySelection. The same set is then handed to the optional
 * SelectionChangeListener, so the listener always sees the adapter's live selection rather than a
 * snapshot.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.util3.TextHighlighter;
import com.swapix.pl.R;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SelectionChangeListener listener;
    private final List<LocationModel> locations;
    /**
     * Ids of checked locations, stored as int and kept in insertion order by the LinkedHashSet;
     * this same instance is what the listener receives.
     */
    private Set<Integer> selectedIds;
    private String query;

    public LocationAdapter() {
        // With no listener, selection still changes internally and applySelection skips the
        // callback through its null check.
        this(null);
    }

    public LocationAdapter(SelectionChangeListener listener) {
        this.listener = listener;
        this.locations = new ArrayList<>();
        this.selectedIds = new LinkedHashSet<>();
        this.query = "";
    }

    public void setData(List<LocationModel> data, Set<Integer> idLocation, String query) {
        // Both collections are cleared before refilling, so setData is a full replacement; the
        // caller's idLocation elements are copied in, so later clicks do not change the caller's
        // set.
        this.selectedIds.clear();
        this.locations.clear();
        this.query = query;
        // idLocation must be non-null, since addAll on null throws a NullPointerException; an
        // empty set leaves nothing checked.
        this.selectedIds.addAll(idLocation);

        // Null or empty data leaves the list empty, so getItemCount returns 0 and no rows are
        // shown.
        if (data != null && !data.isEmpty()) {
            this.locations.addAll(data);
        }
        // Rebinds every row, so checkboxes and highlighting pick up the new selection and query.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_location_layout, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates LocationViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof LocationViewHolder) {
            LocationModel item = locations.get(position);
            ((LocationViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    // Inner ViewHolder
    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final CheckBox checkBox;

        public LocationViewHolder(View itemView) {
            super(itemView);
            TextView textView = (TextView) itemView.findViewById(ViewIds.searchLocationNameTextView);
            nameView = textView;
            CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.searchLocationCheckBox);
            this.checkBox = checkBox;
        }

        /**
         * Adding an id already present or removing an absent one leaves the set unchanged, but the
         * listener is still called.
         */
        private void applySelection(LocationModel item, boolean isChecked) {
            if (isChecked) {
                // The id is narrowed to int the same way as in bind, so lookup and update use the
                // same key.
                selectedIds.add((int) item.getId());
            } else {
                selectedIds.remove((int) item.getId());
            }
            SelectionChangeListener listener = LocationAdapter.this.getListener();
            if (listener != null) {
                listener.onSelectionChanged(selectedIds);
            }
        }

        public void bind(final LocationModel item) {
            // A mutable flag shared by both click listeners below, so checkbox and row clicks flip
            // one value; each bind makes a new flag and replaces both listeners, so a recycled
            // view never keeps an older item's state.
            final Ref.BooleanRef isChecked = new Ref.BooleanRef();
            isChecked.element = selectedIds.contains((int) item.getId());
            nameView.setText(TextHighlighter.INSTANCE.highlightText(item.getName(), query));
            checkBox.setChecked(isChecked.element);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // XOR with true inverts the flag (false ^ true is true, true ^ true is false);
                    // setting the checkbox from it keeps the box in step with the flag.
                    isChecked.element = isChecked.element ^ true;
                    checkBox.setChecked(isChecked.element);
                    applySelection(item, isChecked.element);
                }
            });
            // A click anywhere on the row toggles exactly as the checkbox does.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    isChecked.element = isChecked.element ^ true;
                    checkBox.setChecked(isChecked.element);
                    applySelection(item, isChecked.element);
                }
            });
        }
    }

    public final SelectionChangeListener getListener() {
        return this.listener;
    }
}
