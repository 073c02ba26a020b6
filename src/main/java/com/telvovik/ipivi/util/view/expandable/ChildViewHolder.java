/*
 * ExpandableAdapter writes both package-private positions on every bind, so a recycled holder
 * always reports the row it shows now.
 */
package com.telvovik.ipivi.util.view.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a child in ExpandableAdapter; knows the positions of its group and of itself in it.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    /**
     * -1 means the holder has not been bound yet.
     */
    int parentPosition = -1;
    int childPosition = -1;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
