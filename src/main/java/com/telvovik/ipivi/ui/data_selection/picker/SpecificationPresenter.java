/*
 * Abstract contract for loading all children of a parent id, or searching them by query, reporting
 * back to a SelectionView.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class SpecificationPresenter extends BasePresenter<SelectionView> {
    public abstract void loadSpecifications(long parentId);

    public abstract void searchSpecifications(long parentId, String query);
}
