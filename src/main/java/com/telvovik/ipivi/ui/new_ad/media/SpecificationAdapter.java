/*
 * Lists the ad's specification fields, one row per SpecificationForSelectModel, showing the
 * field's name and any chosen value. A click on a row passes the model bound to that row to the
 * SpecificationSelectListener. The listener is read at click time, so clicks are ignored while it
 * is null. setSpecifications replaces the contents of the held list in place and redraws every
 * row.
 */
package com.telvovik.ipivi.ui.new_ad.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.SpecificationViewHolder> {
    /**
     * setSpecifications clears and refills this list in place, so the list passed to the
     * constructor must be mutable.
     */
    private final List<SpecificationForSelectModel> specifications;
    private SpecificationSelectListener listener;

    public SpecificationAdapter(List<SpecificationForSelectModel> list, SpecificationSelectListener specificationSelectListener) {
        Intrinsics.checkParameterIsNotNull(list, "mDataSet");
        this.specifications = list;
        this.listener = specificationSelectListener;
    }

    public static final class SpecificationViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView valueView;

        public SpecificationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.value);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.value)");
            this.valueView = (TextView) findViewById2;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getValueView() {
            return this.valueView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public int getItemCount() {
        return this.specifications.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public void onBindViewHolder(SpecificationViewHolder specificationViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(specificationViewHolder, "holder");
        final SpecificationForSelectModel specificationForSelectModel = this.specifications.get(i);
        // The display name comes from the model's name object. A null name becomes an empty
        // string, so neither the format call nor setText receives null.
        String name = specificationForSelectModel.getName().getName();
        if (name == null) {
            name = "";
        }
        // Required fields are shown through the new_ad_required_field_format string with the name
        // as its argument. Other fields show the name as it is.
        if (specificationForSelectModel.getName().getRequired()) {
            TextView nameView = specificationViewHolder.getNameView();
            View view = specificationViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            Context context = view.getContext();
            nameView.setText(context.getString(R.string.new_ad_required_field_format, name));
        } else {
            specificationViewHolder.getNameView().setText(name);
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a row without a value collapses its
        // value line instead of leaving an empty space.
        if (specificationForSelectModel.getValue() != null) {
            specificationViewHolder.getValueView().setVisibility(0);
            TextView valueView = specificationViewHolder.getValueView();
            SpecificationModel value = specificationForSelectModel.getValue();
            valueView.setText(value != null ? value.getName() : null);
        } else {
            specificationViewHolder.getValueView().setVisibility(8);
        }
        // The listener captures the model fetched for this position. It is replaced on each
        // rebind, so a recycled row does not report the entry it showed before.
        specificationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                SpecificationSelectListener listener = SpecificationAdapter.this.getListener();
                if (listener != null) {
                    listener.onSpecificationSelected(specificationForSelectModel);
                }
            }
        });
    }

    public final void setSpecifications(List<SpecificationForSelectModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "newData");
        // Because the list is cleared before the copy, passing the adapter's own list leaves it
        // empty. An empty argument also just clears the list.
        this.specifications.clear();
        if (!list.isEmpty()) {
            this.specifications.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public SpecificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_ad_specifications_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026ns_layout, parent, false)");
        return new SpecificationViewHolder(inflate);
    }

    public final SpecificationSelectListener getListener() {
        return this.listener;
    }

    public final List<SpecificationForSelectModel> getSpecifications() {
        return this.specifications;
    }

    /**
     * The mask bits choose defaults: bit 1 replaces the list with a new empty ArrayList, and bit 2
     * sets the listener to null. For example, mask 3 gives an empty adapter with no listener,
     * whatever arguments are passed.
     */
    public SpecificationAdapter(List list, SpecificationSelectListener specificationSelectListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? null : specificationSelectListener);
    }
}
