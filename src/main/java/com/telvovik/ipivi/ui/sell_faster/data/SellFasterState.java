/*
 * Mutable holder for the sell-faster screen's data: the ad id and the ad, its category, pages,
 * available services and a minimum cost. Plain getters and setters expose these fields, with no
 * checks. The ad, category and pages start out null and the two numbers start at zero, so readers
 * must handle those values until something sets them. Only services starts out non-null.
 */
package com.telvovik.ipivi.ui.sell_faster.data;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SellFasterState {

    private long adId;
    private AdModel ad;
    private CategoryModel category;
    private List<PageModel> pages;
    /**
     * Starts as Kotlin's shared empty list, which rejects changes. New content must therefore
     * arrive through setServices, not by adding to the list that getServices returns.
     */
    private List<ServiceModel> services = CollectionsKt.emptyList();
    /**
     * The cost of the required services, which start selected.
     */
    private long minCost;

    public final long getMinCost() {
        return minCost;
    }

    public final void setMinCost(long minCost) {
        this.minCost = minCost;
    }

    public final long getAdId() {
        return adId;
    }

    public final void setAdId(long adId) {
        this.adId = adId;
    }

    public final AdModel getAd() {
        return this.ad;
    }

    public final void setAd(AdModel adModel) {
        this.ad = adModel;
    }

    public final CategoryModel getCategory() {
        return this.category;
    }

    public final void setCategory(CategoryModel categoryModel) {
        this.category = categoryModel;
    }

    public final List<PageModel> getPages() {
        return this.pages;
    }

    public final void setPages(List<PageModel> list) {
        this.pages = list;
    }

    public final List<ServiceModel> getServices() {
        return this.services;
    }

    public final void setServices(List<ServiceModel> list) {
        this.services = list;
    }
}
