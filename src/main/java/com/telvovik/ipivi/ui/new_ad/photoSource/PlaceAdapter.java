/*
 * Shows the photo source choices, each row a label with an icon on its left, and hands the tapped
 * PlaceSource to a function supplied by the caller. The adapter never changes its list, so an
 * immutable list works. The one-argument constructor fills the list with camera and then gallery
 * by going through the mask constructor.
 */
package com.telvovik.ipivi.ui.new_ad.photoSource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.util.view.DimensionUtils;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {
    private final List<PlaceSource> places;
    private final Function1<PlaceSource, Unit> selectPlace;

    public PlaceAdapter(List<PlaceSource> list, Function1<? super PlaceSource, Unit> selectPlace) {
        Intrinsics.checkParameterIsNotNull(list, "mDataSet");
        Intrinsics.checkParameterIsNotNull(selectPlace, "selectPlace");
        this.places = list;
        // The cast narrows the wildcard type so that the field can be invoked with a PlaceSource.
        // Any function that accepts a supertype of PlaceSource fits.
        this.selectPlace = (Function1<PlaceSource, Unit>) selectPlace;
    }

    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        private final TextView placeView;

        public PlaceViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.place);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.place)");
            this.placeView = (TextView) findViewById;
        }

        public final TextView getPlaceView() {
            return this.placeView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public int getItemCount() {
        return this.places.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(placeViewHolder, "holder");
        final PlaceSource placeSource = this.places.get(i);
        View view = placeViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Context context = view.getContext();
        // The label and icon both come from resource ids on the enum constant and are resolved
        // through the item view's context.
        placeViewHolder.getPlaceView().setText(context.getString(placeSource.getLabelRes()));
        // The icon goes in the left drawable slot at its intrinsic size. The gap between the icon
        // and the text is 8 passed through DimensionUtils.dpToPx.
        placeViewHolder.getPlaceView().setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, placeSource.getIconRes()), null, null, null);
        placeViewHolder.getPlaceView().setCompoundDrawablePadding(DimensionUtils.dpToPx(8));
        // A click invokes selectPlace with the source captured for this position. The listener is
        // set again on each bind, so a recycled row reports its current source.
        placeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                PlaceAdapter.this.getSelectPlace().invoke(placeSource);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_ad_select_place_picture_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026re_layout, parent, false)");
        return new PlaceViewHolder(inflate);
    }

    public final Function1<PlaceSource, Unit> getSelectPlace() {
        return this.selectPlace;
    }

    public PlaceAdapter(List list, Function1 selectPlace, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask swaps the list for listOf(TAKE_FROM_CAMERA, TAKE_FROM_GALLERY), in
        // that order. Any other mask keeps the given list, which must then be non-null to pass the
        // check in the main constructor.
        this((mask & 1) != 0 ? CollectionsKt.listOf(new PlaceSource[]{PlaceSource.TAKE_FROM_CAMERA, PlaceSource.TAKE_FROM_GALLERY}) : list, selectPlace);
    }

    /** The camera and gallery sources, as the pickers use them. */
    public PlaceAdapter(Function1<? super PlaceSource, Unit> selectPlace) {
        // Mask 1 with a null list selects the default two-item list, so the rows show camera first
        // and gallery second.
        this(null, selectPlace, 1, null);
    }
}
