/*
 * One page of ad results: the total page count, the ads themselves and a flag for whether loading
 * failed. All three can be replaced through setters.
 */
package com.telvovik.ipivi.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AdListModel {

    private int totalPageCount;
    private List<? extends AdModel> list;
    private boolean isErrorOccurred;

    public AdListModel() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults: 0 pages, a null
        // list and no error.
        this(0, null, false, 7, null);
    }

    public AdListModel(int totalPageCount, List<? extends AdModel> list, boolean isErrorOccurred) {
        this.totalPageCount = totalPageCount;
        this.list = list;
        this.isErrorOccurred = isErrorOccurred;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AdListModel(int totalPageCount, List list, boolean isErrorOccurred, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? 0 : totalPageCount,
                (mask & 2) != 0 ? null : list,
                (mask & 4) != 0 ? false : isErrorOccurred);
    }

    /**
     * Returns the stored list typed as List<AdModel> through an unchecked cast. It stays null
     * until a list is passed in.
     */
    public final List<AdModel> getList() {
        return (List<AdModel>) this.list;
    }

    public final int getTotalPageCount() {
        return this.totalPageCount;
    }

    public final boolean isErrorOccurred() {
        return this.isErrorOccurred;
    }

    public final void setErrorOccurred(boolean isErrorOccurred) {
        this.isErrorOccurred = isErrorOccurred;
    }

    public final void setList(List<? extends AdModel> list) {
        this.list = list;
    }

    public final void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

}
