/*
 * Adds a fixed gap before every RecyclerView item except the first: at the top in vertical lists
 * and at the left in horizontal ones.
 */
package com.telvovik.ipivi.util.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  private boolean vertical;
  private int spacing;

  public SpacingItemDecoration(boolean vertical, int spacing) {
    super();
    this.vertical = vertical;
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkParameterIsNotNull(outRect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");
    // Position 0 gets no offset, so gaps appear only between items; three items with spacing 8
    // give two 8 px gaps.
    if (parent.getChildAdapterPosition(view) != 0) {
      if (vertical) {
        outRect.set(0, spacing, 0, 0);
      } else {
        outRect.set(spacing, 0, 0, 0);
      }
    }
  }
}
