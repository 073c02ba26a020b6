/*
 * Declares the single loading action that category screens ask of their presenter.
 */
package com.telvovik.ipivi.ui.category;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class CategoryPresenter extends BasePresenter<CategoryView> {

    /**
     * isRefreshing selects the swipe spinner over the full-screen progress.
     */
    public abstract void loadCategories(boolean isRefreshing);
}
