/*
 * Only calculateDistanceToFinalSnap changes; picking the target view and handling flings stay with
 * LinearSnapHelper.
 */
package com.telvovik.ipivi.util.view.snap;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearSnapHelper that snaps a horizontal list's items to its centre (Gravity.CENTER, as
 * LinearSnapHelper does) or to its start edge (Gravity.START).
 */
public final class CustomLinearSnapHelper extends LinearSnapHelper {
    private final int gravity;

    public CustomLinearSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Any gravity other than START, LEFT included, keeps the centring distance, and so does
        // any list that cannot scroll horizontally.
        if (gravity != Gravity.START || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // Scrolls so that the item's decorated start meets the padded start. For example, a start
        // at 120 px with padding 16 gives {104, 0}; a negative value scrolls back.
        return new int[]{helper.getDecoratedStart(targetView) - helper.getStartAfterPadding(), 0};
    }
}
