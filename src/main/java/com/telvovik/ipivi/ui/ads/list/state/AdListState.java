/*
 * Mutable holder for an ad list screen's state: the loaded AdListModel, the chosen category and
 * sub-category page, and banners grouped by BannerType. Every field starts null except banners,
 * which starts as an empty map, and each setter replaces its field in place.
 */
package com.telvovik.ipivi.ui.ads.list.state;

import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class AdListState {

    private AdListModel adList;

    private CategoryPage subCategory;
    private CategoryModel category;

    /**
     * Starts empty rather than null, and setBanners rejects null, so readers can iterate it
     * without a null check.
     */
    private Map<BannerType, ? extends List<? extends BaseBannerModel>> banners = MapsKt.emptyMap();

    public final AdListModel getAdList() {
        return adList;
    }

    public final void setAdList(AdListModel adList) {
        this.adList = adList;
    }

    public final void setCategory(CategoryModel category) {
        this.category = category;
    }

    public final void setSubCategory(CategoryPage subCategory) {
        this.subCategory = subCategory;
    }

    public final void setBanners(Map<BannerType, ? extends List<? extends BaseBannerModel>> banners) {
        Intrinsics.checkParameterIsNotNull(banners, "<set-?>");
        this.banners = banners;
    }

    /**
     * Hands back the stored map itself, cast unchecked from its wildcard type to concrete lists;
     * no copy is made.
     */
    public final Map<BannerType, List<BaseBannerModel>> getBanners() {
        //noinspection unchecked
        return (Map<BannerType, List<BaseBannerModel>>) this.banners;
    }

    public final CategoryModel getCategory() {
        return category;
    }

    public final CategoryPage getSubCategory() {
        return subCategory;
    }
}
