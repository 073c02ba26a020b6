/*
 * Contract for a view that receives a list of specifications and can show or hide progress.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface SelectionView extends BaseView {

    void setContent(List<SpecificationModel> data);

    void showProgress(boolean show);
}
