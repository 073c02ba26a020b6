/*
 * Shows geolocation search results in a RecyclerView, one address per row, and reports a tapped
 * row through a callback that can be replaced. The rows live in the adapter's own list, which
 * setLocations or clear replace before redrawing every row. Each holder keeps the model it was
 * last bound to. Its click listener reads the adapter's current callback at click time, so a
 * callback set after rows are shown still receives later taps.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GeoLocationsSearchAdapter extends RecyclerView.Adapter<GeoLocationsSearchAdapter.GeoLocationViewHolder> {
    /**
     * Read on every click rather than captured by the holders, so a replacement made through
     * either setter also applies to rows already on screen.
     */
    private Function1<? super GeoLocationModel, Unit> onItemClick;
    /**
     * Filled by addAll, which copies the element references. Later changes to the caller's list
     * leave the rows alone until setLocations runs again.
     */
    private final List<GeoLocationModel> locations = new ArrayList<>();

    public GeoLocationsSearchAdapter(Function1<? super GeoLocationModel, Unit> onGeoLocationItemClick) {
        Intrinsics.checkParameterIsNotNull(onGeoLocationItemClick, "onGeoLocationItemClick");
        this.onItemClick = onGeoLocationItemClick;
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public void onBindViewHolder(GeoLocationViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position comes from the RecyclerView and lies in 0 to getItemCount() - 1.
        holder.bind(this.locations.get(i));
    }

    public final void setOnItemClick(Function1<? super GeoLocationModel, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }

    @SuppressWarnings("unchecked")
    public final Function1<GeoLocationModel, Unit> getOnItemClick() {
        // The cast only narrows the generic wildcard and is not checked at run time.
        return (Function1<GeoLocationModel, Unit>) this.onItemClick;
    }

    public final void setLocations(List<GeoLocationModel> list) {
        // A null list throws here, before the current rows are cleared, so the shown rows stay as
        // they were.
        Intrinsics.checkParameterIsNotNull(list, "notify");
        this.locations.clear();
        this.locations.addAll(list);
        notifyDataSetChanged();
    }

    // The names SelectGeolocationActivity uses.

    public final void updateLocations(List<GeoLocationModel> list) {
        setLocations(list);
    }

    public final void clearLocations() {
        clear();
    }

    public final void setOnItemClickListener(Function1<? super GeoLocationModel, Unit> onItemClick) {
        setOnItemClick(onItemClick);
    }

    @Override
    public GeoLocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Passing false leaves attaching the row to the RecyclerView itself, while the parent
        // still supplies the layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_geo_search_place, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new GeoLocationViewHolder(inflate);
    }

    public final void clear() {
        this.locations.clear();
        notifyDataSetChanged();
    }

    public final class GeoLocationViewHolder extends RecyclerView.ViewHolder {
        private TextView placeTextView;
        /**
         * Null until bind runs. A recycled holder gets a new model on each bind.
         */
        private GeoLocationModel model;

        public GeoLocationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "containerView");
            this.placeTextView = (TextView) view.findViewById(ViewIds.placeTextView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    GeoLocationsSearchAdapter.this.getOnItemClick().invoke(GeoLocationViewHolder.access$getModel$p(GeoLocationViewHolder.this));
                }
            });
        }

        // Throws when the holder is clicked before a model has been bound
        public static final GeoLocationModel access$getModel$p(GeoLocationViewHolder viewHolder) {
            GeoLocationModel model = viewHolder.model;
            if (model != null) {
                return model;
            }
            Intrinsics.throwUninitializedPropertyAccessException("geoLocationModel");
            // Never reached, because the call above always throws. It lets the method end without
            // returning a value.
            throw null;
        }

        public final void bind(GeoLocationModel geoLocationModel) {
            Intrinsics.checkParameterIsNotNull(geoLocationModel, "geoLocationModel");
            // Set before the text, so a tap on a recycled row reports the model now shown, not the
            // one it held before.
            this.model = geoLocationModel;
            TextView textView = this.placeTextView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "placeTextView");
            textView.setText(geoLocationModel.getAddress());
        }
    }
}
