/*
 * Declares the callbacks a view implements: one receives a CategoryPage, and two take a boolean
 * flag that shows or hides separate progress indicators.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

public interface SubCategoryView extends BaseView {

    void setContent(CategoryPage content);

    void showProgressLoadFirstPage(boolean show);

    void showProgressSwipeToRefresh(boolean show);
}
