/*
 * Holds a mutable selected index, which is -1 until it is set, and a changed flag, with no logic
 * of its own.
 */
package com.telvovik.ipivi.ui.data_selection.location;

public final class SelectionState {
    private boolean changed;
    private int index = -1;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    public final boolean isChanged() {
        return changed;
    }
}
