/*
 * Mutable holder pairing a list of CategoryModel items with a page number; items starts null and
 * page starts 0 until the setters run.
 */
package com.telvovik.ipivi.ui.sub_category.state;

import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

public final class CategoryPage {

    private List<CategoryModel> items;
    private int page;

    /**
     * Returns the stored list itself, so changes made through it also change this holder.
     */
    public final List<CategoryModel> getItems() {
        return this.items;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setItems(List<CategoryModel> items) {
        this.items = items;
    }

    public final int getPage() {
        return page;
    }

}
