/*
 * Mutable carrier for two lists of SpecificationForSelectModel, the full list and the selected
 * list. Nothing checks that one list agrees with the other.
 */
package com.telvovik.ipivi.data.model.filter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ResultSpecSync {
    private List<SpecificationForSelectModel> selectedSpecList;
    private List<SpecificationForSelectModel> specList;

    /**
     * Passes mask 3 to the defaults constructor, so both lists start as null rather than empty,
     * and callers must null-check before iterating.
     */
    public ResultSpecSync() {
        this(null, null, 3, null);
    }

    public ResultSpecSync(List<SpecificationForSelectModel> specList, List<SpecificationForSelectModel> selectedSpecList) {
        this.specList = specList;
        this.selectedSpecList = selectedSpecList;
    }

    /**
     * Bit 1 of defaultsMask nulls specList and bit 2 nulls selectedSpecList. The raw List
     * parameters are passed on unchecked.
     */
    public ResultSpecSync(
            List specList,
            List selectedSpecList,
            int defaultsMask,
            DefaultConstructorMarker constructorMarker) {
        this(
                (defaultsMask & 1) != 0 ? null : specList,
                (defaultsMask & 2) != 0 ? null : selectedSpecList
        );
    }

    public final List<SpecificationForSelectModel> getSelectedSpecList() {
        return this.selectedSpecList;
    }

    public final List<SpecificationForSelectModel> getSpecList() {
        return this.specList;
    }

    public final void setSelectedSpecList(List<SpecificationForSelectModel> selectedSpecList) {
        this.selectedSpecList = selectedSpecList;
    }

    public final void setSpecList(List<SpecificationForSelectModel> specList) {
        this.specList = specList;
    }
}
