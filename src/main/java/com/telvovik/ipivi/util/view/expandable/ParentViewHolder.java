/*
 * ExpandableAdapter sets parentPosition on each bind. The group-row toggle reads it at click time,
 * and the -1 before binding makes toggleGroup ignore the click.
 */
package com.telvovik.ipivi.util.view.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a group in ExpandableAdapter; knows the position of its group.
 */
public class ParentViewHolder<P> extends RecyclerView.ViewHolder {
    int parentPosition = -1;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public int getParentPosition() {
        return parentPosition;
    }
}
