/*
 * Binds a list of CategoryModel rows into item_category views and reports row taps to the listener
 * given at construction. setCategories replaces the whole list and redraws every row.
 * onBindViewHolder decides for each row whether it is the show-all entry, which switches the font
 * and hides the photo. Holders cache the three child views, so binding never searches the layout
 * again.
 */
package com.telvovik.ipivi.ui.category;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.swapix.pl.R;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.util2.ImageLoaderKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Category rows: photo, name and ad count. When hasShowAllItem is set, the first row is the "show
 * all" entry that the screen puts in front of the list; it has no photo and a bold title.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final boolean hasShowAllItem;
    private final OnCategoryClickListener listener;
    private final List<CategoryModel> categories = new ArrayList<>();

    public CategoryAdapter(boolean hasShowAllItem, OnCategoryClickListener listener) {
        this.hasShowAllItem = hasShowAllItem;
        this.listener = listener;
    }

    /**
     * Default-argument form: bit 0 of mask leaves hasShowAllItem at its default, true.
     */
    public CategoryAdapter(boolean hasShowAllItem, OnCategoryClickListener listener, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0 passes hasShowAllItem through; mask 1 yields true even when false was
        // passed. marker is not read.
        this((mask & 1) != 0 || hasShowAllItem, listener);
    }

    /**
     * A null list empties the adapter instead of failing. Items are copied into the adapter's own
     * list, so later edits to the caller's list show only after another setCategories.
     */
    public final void setCategories(List<CategoryModel> items) {
        categories.clear();
        if (items != null) {
            categories.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final CategoryModel category = categories.get(position);
        // All three must hold: a first row with a non-null id is drawn as a normal category, and a
        // null-id row at any other position is too.
        boolean showAll = hasShowAllItem && position == 0 && category.getId() == null;
        holder.name.setText(category.getName());
        holder.name.setTypeface(null, showAll ? Typeface.BOLD : Typeface.NORMAL);
        Integer adCount = category.getAdCount();
        holder.count.setText(adCount != null ? String.valueOf(adCount) : "");
        if (showAll) {
            // INVISIBLE rather than GONE keeps the photo's space in the row.
            holder.photo.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset on every bind because holders are recycled; a holder last used
            // for the show-all row would otherwise keep its photo hidden. photo is used ahead of
            // image when both are set.
            holder.photo.setVisibility(View.VISIBLE);
            ImageLoaderKt.loadProgressiveImage(holder.photo, category.getPhoto() != null ? category.getPhoto() : category.getImage());
        }
        // The lambda captures this row's model, so rebinding a recycled holder replaces the
        // listener with one for the new row.
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category));
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryModel category);
    }

    static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView photo;
        final TextView name;
        final TextView count;

        CategoryViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.categoryPhoto);
            name = view.findViewById(R.id.categoryName);
            count = view.findViewById(R.id.countAds);
        }
    }
}
