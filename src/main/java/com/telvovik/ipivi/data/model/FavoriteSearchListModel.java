/*
 * Mutable result holding a total page count, a list of favorite searches and a flag marking that
 * an error occurred.
 */
package com.telvovik.ipivi.data.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteSearchListModel {
    private int totalPageCount;
    private List<FavoriteSearchModel> list;
    private boolean isErrorOccurred;

    public final int getTotalPageCount() {
        return this.totalPageCount;
    }

    public final void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public final List<FavoriteSearchModel> getList() {
        return this.list;
    }

    public final void setList(List<FavoriteSearchModel> list) {
        this.list = list;
    }

    public final boolean isErrorOccurred() {
        return this.isErrorOccurred;
    }

    public final void setErrorOccurred(boolean isErrorOccurred) {
        this.isErrorOccurred = isErrorOccurred;
    }

    /**
     * This constructor stores the list as given, so a null list stays null here.
     */
    public FavoriteSearchListModel(int totalPageCount, List<FavoriteSearchModel> list, boolean isErrorOccurred) {
        super();
        this.totalPageCount = totalPageCount;
        this.list = list;
        this.isErrorOccurred = isErrorOccurred;
    }

    public FavoriteSearchListModel() {
        // Mask 7 sets bits 1, 2 and 4. All three arguments are therefore replaced, giving 0 pages,
        // an empty list and no error, and the null passed for the list is never stored.
        this(0, null, false, 7, null);
    }

    // Applies default values for the arguments whose bit is set in mask
    public FavoriteSearchListModel(int totalPageCount, List list, boolean isErrorOccurred, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects the page count, bit 2 the list and bit 4 the error flag.
        this((mask & 1) != 0 ? 0 : totalPageCount,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : list,
                (mask & 4) != 0 ? false : isErrorOccurred);
    }
}
