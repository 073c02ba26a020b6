package com.telvovik.ipivi.util.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j.w.d.j_2;

public final class SpacingItemDecoration extends RecyclerView.n_2 {
  private boolean vertical;
  private int spacing;

  public SpacingItemDecoration(boolean vertical, int spacing) {
    super();
    this.vertical = vertical;
    this.spacing = spacing;
  }

  @Override
  public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.a0 state) {
    j_2.b(outRect, "outRect");
    j_2.b(view, "view");
    j_2.b(parent, "parent");
    j_2.b(state, "state");
    // The item for which e(view) returns 0 gets no offset. Every other item gets spacing on its
    // top edge (vertical) or its left edge (horizontal).
    if (parent.e(view) != 0) {
      if (vertical) {
        outRect.set(0, spacing, 0, 0);
      } else {
        outRect.set(spacing, 0, 0, 0);
      }
    }
  }
}
