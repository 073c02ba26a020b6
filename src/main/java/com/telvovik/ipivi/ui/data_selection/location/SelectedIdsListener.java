package com.telvovik.ipivi.ui.data_selection.location;

import java.util.Set;

/**
 * Notifies a listener with the currently selected ids
 */
public interface SelectedIdsListener {
    /**
     * Receives the adapter's live selection set after each change.
     */
    void onSelectionChanged(Set<Integer> selectedIds);
}
