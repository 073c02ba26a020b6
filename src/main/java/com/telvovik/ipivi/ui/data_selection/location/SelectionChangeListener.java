/*
 * Callback contract that receives a set of selected integer ids.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import java.util.Set;

public interface SelectionChangeListener {
    void onSelectionChanged(Set<Integer> selectedIds);
}
