/*
 * Presenter contract for the category screen: loadCategories takes a parent id, or null for the
 * top level.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class SelectCategoryPresenter extends BasePresenter<DataSelectionView> {


    public abstract void loadCategories(Long parentId);
}
