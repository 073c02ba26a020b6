/*
 * Contract for the filter screen's presenter bound to FilterView: specification loading for a
 * category, applying a filter, saving and restoring selected location ids, and choosing whether
 * applying a filter opens search.
 */
package com.telvovik.ipivi.ui.filter;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;
import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;

import java.util.List;

public abstract class FilterPresenter extends BasePresenter<FilterView> {

    public abstract void updateSpecifications(long categoryId, SpecificationModel currentSpecValue, List<SpecificationForSelectModel> selectedSpecs);

    public abstract void reloadSpecifications(long categoryId, List<SpecificationForSelectModel> selectedSpecs);

    public abstract void loadCategory(CategoryModel categoryModel);

    public abstract void applyFilter(FilterModel filterModel);

    public abstract void saveSelectedLocations(List<Integer> allSelectedIdLocationList);

    /**
     * In FilterPresenterImpl this decides whether applyFilter opens the search screen or closes
     * with a result.
     */
    public abstract void setOpenSearch(boolean openSearch);

    public abstract void loadSelectedLocations();

}
