/*
 * Drives an expandable multi-select list in which each parent location groups child locations,
 * each with a checkbox. All selection lives in one set of child ids. arrowStates keeps, per parent
 * position, whether all of that parent's children are selected, and that flag sets both the parent
 * checkbox and its arrow rotation. setData must run before binding, because it fills parents, the
 * selection and arrowStates together, and binding indexes arrowStates by parent position. A click
 * on a child goes through toggleChild and a click on a parent through toggleChildren; both update
 * the id set, tell the listener, refresh the affected rows and also refresh another parent with
 * the same name.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.CompleteLocationModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util.view.expandable.ExpandableAdapter;
import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MultipleLocationAdapter extends ExpandableAdapter<
    MultipleLocationAdapter.ParentViewHolder,
    MultipleLocationAdapter.ChildViewHolder,
    CompleteLocationModel,
    LocationModel> {

    private final SelectedIdsListener listener;
    /**
     * Displayed parents in position order; after setData it can hold one parent twice, once at the
     * top and once at its place in the list.
     */
    private final List<CompleteLocationModel> parents;
    /**
     * Parallel to parents: entry i is true when all children of parent i are selected, so it must
     * stay the same length as parents.
     */
    private final List<Boolean> arrowStates;
    /**
     * Child ids currently selected, in insertion order; this same set instance is passed to the
     * listener on every change.
     */
    private Set<Integer> selectedIds;

    static {
        new Companion();
    }

    public MultipleLocationAdapter() {
        this(null);
    }

    public MultipleLocationAdapter(SelectedIdsListener listener) {
        this.listener = listener;
        this.parents = new ArrayList<>();
        this.arrowStates = new ArrayList<>();
        this.selectedIds = new LinkedHashSet<>();
    }

    public final Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_multiple_location_layout, viewGroup, false);
        return new ParentViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_child_multiple_location_layout, viewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder cvh, int parentPosition, int childPosition) {
        LocationModel child = (LocationModel) getChild(parentPosition, childPosition);
        cvh.bind(child);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder pvh, int parentPosition) {
        CompleteLocationModel parent = (CompleteLocationModel) getParent(parentPosition);
        pvh.bind(parent);
    }

    /**
     * The clicked parent's flag is recomputed from its children, not set directly. Unchecking one
     * child of a fully checked parent turns the flag false, and checking its last unchecked child
     * turns it true.
     */
    private void toggleChild(boolean add, int id, int parentPosition) {
        if (add) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }

        // Update parent's state
        arrowStates.set(parentPosition, areAllChildrenSelected(parents.get(parentPosition)));
        if (listener != null) {
            listener.onSelectionChanged(selectedIds);
        }
        notifyParentChanged(parentPosition);

        // Handle same-name groups
        SelectionState state = findSameNameGroups(parentPosition);
        if (state.isChanged() && state.getIndex() >= 0) {
            arrowStates.set(
                state.getIndex(),
                areAllChildrenSelected(parents.get(state.getIndex())));
            notifyParentChanged(state.getIndex());
        }
    }

    /**
     * Sets or clears every child id of one parent; null children changes nothing in the set but
     * still notifies the listener. Each child row is then rebound by index so its checkbox follows
     * the set.
     */
    private void toggleChildren(boolean select, List<LocationModel> children, int parentPosition) {
        if (select) {
            if (children != null) {
                for (LocationModel child : children) {
                    selectedIds.add((int) child.getId());
                }
            }
        } else {
            if (children != null) {
                for (LocationModel child : children) {
                    selectedIds.remove((int) child.getId());
                }
            }
        }

        if (listener != null) {
            listener.onSelectionChanged(selectedIds);
        }

        int i = 0;
        if (children != null) {
            for (LocationModel child : children) {
                notifyChildChanged(parentPosition, i++);
            }
        }

        // Handle same-name groups
        SelectionState state = findSameNameGroups(parentPosition);
        if (state.isChanged() && state.getIndex() >= 0) {
            // The other parent's flag is set straight to the requested state rather than
            // recomputed.
            arrowStates.set(state.getIndex(), select);
            notifyParentChanged(state.getIndex());

            int j = 0;
            if (children != null) {
                for (LocationModel child : children) {
                    notifyChildChanged(state.getIndex(), j++);
                }
            }
        }
    }

    /**
     * Finds another parent with the same name as the clicked one; the state is marked as changed
     * once a second parent with that name is found.
     */
    private SelectionState findSameNameGroups(int clickedParentPosition) {
        SelectionState state = new SelectionState();
        String parentName = parents.get(clickedParentPosition).getName();

        int i = 0;
        int duplicateCount = 0;

        // The index ends as the last matching position other than the clicked one. For example,
        // names A,B,A,C with position 0 clicked give index 2 and changed true, while a unique name
        // never calls setChanged.
        for (CompleteLocationModel parent : parents) {
            if (Objects.equals(parent.getName(), parentName)) {
                duplicateCount++;

                if (i != clickedParentPosition) {
                    state.setIndex(i);
                }

                if (duplicateCount == 2) {
                    state.setChanged(true);
                }
            }
            i++;
        }

        return state;
    }

    /**
     * Returns true for a parent with no children, since the loop has nothing to reject.
     */
    private boolean areAllChildrenSelected(CompleteLocationModel parent) {
        for (LocationModel child : parent.getChildLocations()) {
            if (!selectedIds.contains((int) child.getId())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Feeds the badge a parent row shows when only some of its children are selected.
     */
    private int countSelectedChildren(CompleteLocationModel parent) {
        int count = 0;

        for (LocationModel child : parent.getChildLocations()) {
            if (selectedIds.contains((int) child.getId())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Rebuilds parents, selection and flags from scratch; a null or empty list returns early and
     * keeps the previous data. Both id sets are read and changed in place, so the caller sees the
     * additions and removals.
     */
    public final void setData(List<CompleteLocationModel> list,
                              Set<Integer> selectedIdLocationsSet,
                              Set<Integer> searchIdLocationsSet) {
        if (list == null || list.isEmpty()) {
            return;
        }

        parents.clear();
        arrowStates.clear();
        selectedIds.clear();

        // With search ids, the children of every searched parent count as selected
        if (!searchIdLocationsSet.isEmpty()) {
            for (CompleteLocationModel parent : list) {
                if (searchIdLocationsSet.contains(parent.getId())) {
                    // Add all its children to the selected ids
                    for (LocationModel child : parent.getChildLocations()) {
                        // Children also go into selectedIdLocationsSet because the ordering pass
                        // below reads that set, not selectedIds.
                        selectedIdLocationsSet.add((int) child.getId());
                        selectedIds.add((int) child.getId());
                    }
                    // Matched parent ids are taken out of the caller's set.
                    searchIdLocationsSet.remove(parent.getId());
                }
            }
            // Search ids that matched no parent are also added to selectedIds on this branch.
            selectedIds.addAll(searchIdLocationsSet);
        } else {
            selectedIds.addAll(selectedIdLocationsSet);
        }

        if (listener != null) {
            listener.onSelectionChanged(selectedIds);
        }

        // Parents with selected children go first
        for (CompleteLocationModel parent : list) {
            for (LocationModel child : parent.getChildLocations()) {
                // On the search path this set also holds the children of matched parents, so those
                // parents move to the top as well.
                if (selectedIdLocationsSet.contains((int) child.getId())) {
                    parents.add(parent);
                    break;
                }
            }
        }

        // Drop them again if every parent has selected children
        if (parents.size() == list.size()) {
            parents.clear();
        }

        // Give first one a header
        list.get(0).setEnabledHeader(true);

        // The full list follows, so a parent with selected children shows at the top and again at
        // its own place; for example, P,Q,R with only R selected gives R,P,Q,R.
        parents.addAll(list);

        // Flags are built after the final order is set, so index i matches parent i.
        for (CompleteLocationModel parent : parents) {
            arrowStates.add(areAllChildrenSelected(parent));
        }

        setParentList(parents);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Parent row showing the name, a selection checkbox, an arrow, a count of partly selected
     * children and an all-locations header label.
     */
    public final class ParentViewHolder extends com.telvovik.ipivi.util.view.expandable.ParentViewHolder<CompleteLocationModel> {
        private final ImageButton closeArrowButton;
        private final TextView regionNameView;
        private final TextView allLocationView;
        private final TextView countView;
        private final CheckBox checkBox;

        public ParentViewHolder(View itemView) {
            super(itemView);
            ImageButton closeLocationArrowImageButton = itemView.findViewById(ViewIds.closeLocationArrowImageButton);
            this.closeArrowButton = closeLocationArrowImageButton;
            TextView regionLocationNameTextView = itemView.findViewById(ViewIds.regionLocationNameTextView);
            this.regionNameView = regionLocationNameTextView;
            TextView allLocationTextView = itemView.findViewById(ViewIds.allLocationTextView);
            this.allLocationView = allLocationTextView;
            TextView countMultipleLocationsTextView = itemView.findViewById(ViewIds.countMultipleLocationsTextView);
            this.countView = countMultipleLocationsTextView;
            CheckBox multipleLocationCheckBox = itemView.findViewById(ViewIds.multipleLocationCheckBox);
            this.checkBox = multipleLocationCheckBox;
        }

        public final void bind(final CompleteLocationModel model) {
            Object object = MultipleLocationAdapter.this.arrowStates.get(getParentPosition());
            // A fully selected parent shows its arrow turned 90 degrees; any other parent shows it
            // at 0.
            closeArrowButton.setRotation(((Boolean) object) ? 90.0F : 0.0F);
            regionNameView.setText(model.getName());
            // One-element array so the click handlers below can flip the state they share with
            // this bind.
            final boolean[] checked = {arrowStates.get(getParentPosition())};
            // Position 0 keeps the header visibility its layout gives; every other row shows the
            // header only when the parent is flagged as header.
            if (getParentPosition() != 0) {
                ViewExtensionsKt.show(allLocationView, model.isEnabledHeader());
            }

            countView.setText("");
            // The count appears only for partly selected parents: 2 of 5 children selected shows
            // 2, while none or all shows nothing.
            if (!checked[0]) {
                int count = countSelectedChildren(model);

                if (count != 0) {
                    countView.setText(String.valueOf(count));
                }
            }

            checkBox.setChecked(checked[0]);
            // The checkbox and the whole row do the same toggle; the parent position is read at
            // click time, so a moved row still acts on its current parent.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    countView.setText("");
                    checked[0] = !checked[0];
                    arrowStates.set(getParentPosition(), checked[0]);
                    checkBox.setChecked(checked[0]);
                    MultipleLocationAdapter.this.toggleChildren(checked[0],
                        MultipleLocationAdapter.this.parents.get(getParentPosition()).getChildLocations(),
                        getParentPosition());
                }
            });
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    countView.setText("");
                    checked[0] = !checked[0];
                    arrowStates.set(getParentPosition(), checked[0]);
                    checkBox.setChecked(checked[0]);
                    MultipleLocationAdapter.this.toggleChildren(checked[0],
                        MultipleLocationAdapter.this.parents.get(getParentPosition()).getChildLocations(),
                        getParentPosition());
                }
            });
        }
    }

    public final class ChildViewHolder extends com.telvovik.ipivi.util.view.expandable.ChildViewHolder<LocationModel> {
        private final TextView nameView;
        private final CheckBox checkBox;

        public ChildViewHolder(View itemView) {
            super(itemView);
            TextView childMultipleLocationNameTextView = itemView.findViewById(ViewIds.childMultipleLocationNameTextView);
            this.nameView = childMultipleLocationNameTextView;
            CheckBox childMultipleLocationCheckBox = itemView.findViewById(ViewIds.childMultipleLocationCheckBox);
            this.checkBox = childMultipleLocationCheckBox;
        }

        public final void bind(final LocationModel model) {
            nameView.setText(model.getName());
            // The state is read from the shared id set on every bind, so rows rebound by
            // toggleChildren follow the parent's change.
            final boolean[] checked = {MultipleLocationAdapter.this.getSelectedIds().contains((int) model.getId())};
            checkBox.setChecked(checked[0]);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    checked[0] = !checked[0];
                    checkBox.setChecked(checked[0]);
                    // The parent position lets toggleChild recompute that parent's all-selected
                    // flag.
                    MultipleLocationAdapter.this.toggleChild(checked[0],
                        (int) model.getId(), getParentPosition());
                }
            });
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    checked[0] = !checked[0];
                    checkBox.setChecked(checked[0]);
                    MultipleLocationAdapter.this.toggleChild(checked[0],
                        (int) model.getId(), getParentPosition());
                }
            });
        }
    }
}
