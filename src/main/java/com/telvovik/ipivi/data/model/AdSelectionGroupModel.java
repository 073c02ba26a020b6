/*
 * Group of ads shown together, with an optional category and id and a selection type. ads starts
 * as an empty list and type as MOST_POPULAR, and both setters reject null, so getAds and getType
 * never return null; category and id may stay null.
 */
package com.telvovik.ipivi.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdSelectionGroupModel {

    private List<? extends AdModel> ads = CollectionsKt.emptyList();
    private CategoryModel category;
    private Long id;
    private AdSelectionType type = AdSelectionType.MOST_POPULAR;

    /**
     * Returns the stored list typed as List<AdModel> through an unchecked cast.
     */
    public final List<AdModel> getAds() {
        return (List<AdModel>) this.ads;
    }

    public final CategoryModel getCategory() {
        return this.category;
    }

    public final Long getId() {
        return this.id;
    }

    public final AdSelectionType getType() {
        return this.type;
    }

    public final void setAds(List<? extends AdModel> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.ads = value;
    }

    public final void setCategory(CategoryModel categoryModel) {
        this.category = categoryModel;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setType(AdSelectionType value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.type = value;
    }

}
