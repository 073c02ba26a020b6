/*
 * Flattens the groups into one row list that the RecyclerView callbacks index. setParentList and
 * toggleGroup change parentList and expanded, rebuild rows and notify a full data change. After
 * that, getItemViewType, onBindViewHolder and the notify helpers read only rows. Subclasses create
 * and bind holders through the four abstract methods, and this class fills in the holders'
 * positions before each bind.
 */
package com.telvovik.ipivi.util.view.expandable;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of a two-level list: groups (parents), each followed by its children while
 * it is expanded. A group starts expanded when its isInitiallyExpanded() says so; a view tagged
 * "expand_toggle" in a group's row expands and collapses it, if the group is expandable.
 */
public abstract class ExpandableAdapter<PVH extends ParentViewHolder<P>, CVH extends ChildViewHolder<C>,
        P extends ExpandableGroup<C>, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private static final String EXPAND_TOGGLE_TAG = "expand_toggle";

    private final List<P> parentList = new ArrayList<>();
    /**
     * Parallel to parentList: index p in each list refers to the same group.
     */
    private final List<Boolean> expanded = new ArrayList<>();
    /**
     * One entry per row: the group's position and the child's position, -1 for the group row.
     */
    private final List<int[]> rows = new ArrayList<>();

    public abstract PVH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(PVH holder, int parentPosition);

    public abstract void onBindChildViewHolder(CVH holder, int parentPosition, int childPosition);

    /**
     * Copies the given groups into this adapter's own list, so later changes to the caller's list
     * take effect only through another call. Every group's expanded state goes back to
     * isInitiallyExpanded().
     */
    public void setParentList(List<P> parents) {
        parentList.clear();
        expanded.clear();
        parentList.addAll(parents);
        for (P parent : parentList) {
            expanded.add(parent.isInitiallyExpanded());
        }
        buildRows();
        notifyDataSetChanged();
    }

    public P getParent(int parentPosition) {
        return parentList.get(parentPosition);
    }

    public C getChild(int parentPosition, int childPosition) {
        return parentList.get(parentPosition).getChildren().get(childPosition);
    }

    public boolean isExpanded(int parentPosition) {
        return expanded.get(parentPosition);
    }

    public void toggleGroup(int parentPosition) {
        // A holder that has not been bound gives -1 and is ignored, as is a group whose
        // isInitiallyExpandable() is false; the other groups keep their expanded state.
        if (parentPosition < 0 || !parentList.get(parentPosition).isInitiallyExpandable()) {
            return;
        }
        expanded.set(parentPosition, !expanded.get(parentPosition));
        buildRows();
        notifyDataSetChanged();
    }

    public void notifyParentChanged(int parentPosition) {
        // Child index -1 selects the group's own row, which always exists while the group is in
        // the list.
        int position = rowOf(parentPosition, -1);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void notifyChildChanged(int parentPosition, int childPosition) {
        // A child of a collapsed group has no row, so rowOf gives -1 and nothing is notified.
        int position = rowOf(parentPosition, childPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * For example, group 0 expanded with two children and group 1 collapsed gives the rows {0,-1},
     * {0,0}, {0,1}, {1,-1}, so getItemCount is 4.
     */
    private void buildRows() {
        rows.clear();
        for (int p = 0; p < parentList.size(); p++) {
            rows.add(new int[]{p, -1});
            if (expanded.get(p)) {
                int count = parentList.get(p).getChildren().size();
                for (int c = 0; c < count; c++) {
                    rows.add(new int[]{p, c});
                }
            }
        }
    }

    /**
     * Scans the rows in order and returns the index of the first match, or -1 when no row matches.
     */
    private int rowOf(int parentPosition, int childPosition) {
        for (int i = 0; i < rows.size(); i++) {
            int[] row = rows.get(i);
            if (row[0] == parentPosition && row[1] == childPosition) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A negative child index marks a group row; onBindViewHolder uses the same test to choose
        // the cast to PVH or CVH.
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            final PVH holder = onCreateParentViewHolder(parent, viewType);
            // The listener reads the holder's position at click time, so a recycled row toggles
            // whichever group it currently shows. A row without the tag gets no toggle.
            View toggle = holder.itemView.findViewWithTag(EXPAND_TOGGLE_TAG);
            if (toggle != null) {
                toggle.setOnClickListener(v -> toggleGroup(holder.getParentPosition()));
            }
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions are stored on the holder before the subclass binds, so getParentPosition and
        // getChildPosition are current inside the bind methods.
        int[] row = rows.get(position);
        if (row[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.parentPosition = row[0];
            onBindParentViewHolder(parentHolder, row[0]);
        } else {
            CVH childHolder = (CVH) holder;
            childHolder.parentPosition = row[0];
            childHolder.childPosition = row[1];
            onBindChildViewHolder(childHolder, row[0], row[1]);
        }
    }
}
