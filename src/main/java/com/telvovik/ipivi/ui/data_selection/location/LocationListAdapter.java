/*
 * Backs a RecyclerView list of locations the user can tap to pick one. Each item is drawn with one
 * of two layouts. An item equal to the constructor's location gets a name row. Every other item
 * gets a region row, which can highlight a search query and show the parent name. setLocations
 * replaces the whole list and query, addLocation pushes one item on top, and a tap on any row
 * passes that row's item to the listener.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.util3.TextHighlighter;
import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item that gets the name-row layout; when null, every row uses the region layout.
     */
    private final LocationModel location;
    /**
     * Backing list, mutated in place: setLocations and addLocation change the same list the
     * constructor received.
     */
    private final List<LocationModel> locations;
    private final boolean showParentName;
    private final LocationClickListener listener;
    /**
     * Search text used to highlight region names; empty means no highlight. Replaced on every
     * setLocations call.
     */
    private String query;

    static {
        new Companion();
    }

    public LocationListAdapter() {
        this(null, new ArrayList<>(), false, null);
    }

    public LocationListAdapter(LocationModel location,
                               List<LocationModel> mDataSet,
                               boolean showParentName,
                               LocationClickListener listener) {
        this.location = location;
        this.locations = mDataSet;
        this.showParentName = showParentName;
        this.listener = listener;
        this.query = "";
    }

    public final LocationClickListener getListener() {
        return this.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType when the item equals location.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_location_parent_layout, parent, false);
            return new NameViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_location_layout, parent, false);

            return new RegionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LocationModel location = locations.get(position);
        Context context = holder.itemView.getContext();

        if (holder instanceof RegionViewHolder) {
            // Only a non-empty query is passed to the highlighter; otherwise the plain name is
            // set.
            if (query.length() > 0) {
                ((RegionViewHolder) holder).getRegionNameView().setText(
                    TextHighlighter.INSTANCE.highlightText(location.getName(), query));
            } else {
                ((RegionViewHolder) holder).getRegionNameView().setText(location.getName());
            }

            // The parent line is hidden with GONE when the flag is off or the parent name is
            // empty, so a recycled row never keeps an earlier parent name.
            if (showParentName && location.getParentName().length() > 0) {
                ((RegionViewHolder) holder).getLocationNameView().setVisibility(View.VISIBLE);
                ((RegionViewHolder) holder).getLocationNameView().setText(location.getParentName());
            } else {
                ((RegionViewHolder) holder).getLocationNameView().setVisibility(View.GONE);
            }
        } else if (holder instanceof NameViewHolder) {
            // With a parent name, the name row joins parent and name through a two-string comma
            // format resource; otherwise it shows only the name.
            if (location.getParentName().length() > 0) {
                ((NameViewHolder) holder).getNameView().setText(
                    context.getString(
                        R.string.common_format_two_string_with_comma_delimeter,
                        location.getParentName(),
                        location.getName()));
            } else {
                ((NameViewHolder) holder).getNameView().setText(location.getName());
            }
        }

        // The handler captures this position's item, so each rebind replaces it; with a null
        // listener, taps do nothing.
        holder.itemView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LocationClickListener listener = LocationListAdapter.this.getListener();
                    if (listener != null) {
                        listener.onLocationClicked(location);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses equals, so every item equal to location gets type 1, not just one; with location
        // null, all rows are type 2.
        return location != null && Objects.equals(locations.get(position), location) ? 1 : 2;
    }

    public final void addLocation(LocationModel locationList) {
        // Inserting at index 0 and notifying only that insert shifts the existing rows down by one
        // without rebinding them all.
        locations.add(0, locationList);
        notifyItemInserted(0);
    }

    public final void setLocations(List<LocationModel> list, String query) {
        locations.clear();
        this.query = query;

        // A null or empty list leaves the adapter empty, because the old items were already
        // cleared.
        if (!(list == null || list.isEmpty())) {
            locations.addAll(list);
        }

        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class NameViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.name);
            this.nameView = (TextView) view;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    public static final class RegionViewHolder extends RecyclerView.ViewHolder {
        private final TextView regionNameView;
        private final TextView locationNameView;

        public RegionViewHolder(View itemView) {
            super(itemView);

            // regionName receives the location name and locationName the parent name, as
            // onBindViewHolder uses them.
            View view = itemView.findViewById(R.id.regionName);
            this.regionNameView = (TextView) view;
            view = itemView.findViewById(R.id.locationName);
            this.locationNameView = (TextView) view;
        }

        public final TextView getLocationNameView() {
            return this.locationNameView;
        }

        public final TextView getRegionNameView() {
            return this.regionNameView;
        }
    }
}
