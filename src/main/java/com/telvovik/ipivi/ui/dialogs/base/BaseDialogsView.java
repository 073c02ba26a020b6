/*
 * Adds four calls to BaseView for the dialog list screens. BaseDialogsFragment overrides
 * showProgressDialog, showContent and onLoadingFinished to drive its list.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.SelectableDialogModel;

/**
 * What both dialog lists (all dialogs and blocked users) show besides their rows: a changed
 * dialog, the progress dialog, the list once loaded, and the end of a page's loading.
 */
public interface BaseDialogsView extends BaseView {

    void onDialogUpdated(SelectableDialogModel updatedDialogModel);

    void showProgressDialog(boolean show);

    void showContent();

    void onLoadingFinished();
}
