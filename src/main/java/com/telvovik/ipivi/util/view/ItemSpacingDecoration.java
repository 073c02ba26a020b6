/*
 * Reads one spacing value, in whole pixels, at construction and reuses it for every item.
 */
package com.telvovik.ipivi.util.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;

/**
 * Puts the list item spacing (R.dimen.list_item_spacing) between the items of a vertical list:
 * every item but the first gets it above.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        // getDimensionPixelSize rounds to whole pixels; for example, 8dp at density 2.0 gives 16.
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.list_item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 keeps the zeroed rect that RecyclerView passes in. A view with no adapter
        // position (-1, for example while it is being removed) also gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(0, spacing, 0, 0);
        }
    }
}
