package com.telvovik.ipivi.ui.category;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

/**
 * CategoryViewState implements this interface, so any method added here needs one there.
 */
public interface CategoryView extends BaseView {

    void showEmptyState();

    void setContent(List<CategoryModel> content);

    void showProgressLoadFirstPage(boolean show);

    void showProgressSwipeToRefresh(boolean show);
}
