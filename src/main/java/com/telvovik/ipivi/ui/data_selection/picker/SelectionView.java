package com.telvovik.ipivi.ui.data_selection.picker;

import com.telvovik.ipivi.data.model.SpecificationModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

/**
 * Error and login-screen calls come from BaseView. These two are the picker's own calls.
 */
public interface SelectionView extends BaseView {

    void setContent(List<SpecificationModel> data);

    void showProgress(boolean show);

    // SelectionPresenter passes the BaseView errors on under these names (and under BaseView's own defaults).

    default void showNoInternetConnectionError(boolean showDialog) {
        showErrorNoInternetConnection(showDialog);
    }

    default void showRequestTooLargeError(boolean showDialog) {
        showErrorRequestTooLarge(showDialog);
    }

    default void showNoServerConnectionError(boolean showDialog) {
        showErrorNoConnectionServer(showDialog);
    }

}
