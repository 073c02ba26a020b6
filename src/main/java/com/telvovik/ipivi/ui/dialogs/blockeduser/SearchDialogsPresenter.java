/*
 * Abstract presenter for searching and selecting dialogs on a ChatDialogsView. Subclasses supply
 * paged search loading, loading-state updates, and showing or appending results. refresh restarts
 * the list through the base list presenter's reset.
 */
package com.telvovik.ipivi.ui.dialogs.blockeduser;

import com.telvovik.ipivi.data.model.SelectableDialogModel;
import com.telvovik.ipivi.ui.dialogs.edit.input.BaseListPresenter;

import java.util.List;

public abstract class SearchDialogsPresenter extends BaseListPresenter<ChatDialogsView> {

    // Kotlin default-argument bridge: bit 2 of mask means restart was omitted.
    public static void loadSearchDialogsDefault(SearchDialogsPresenter presenter, boolean mainPagination, boolean restart, String query, boolean searchListScrolledToEnd, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadSearchDialogs");
        }
        // Only bit 2 is checked, and the other arguments pass through unchanged. Example: mask 3
        // with restart true forwards restart as false.
        presenter.loadSearchDialogs(mainPagination, (mask & 2) != 0 ? false : restart, query, searchListScrolledToEnd);
    }

      public abstract void selectDialog(long dialogId);

   public abstract void loadSearchDialogs(boolean mainPagination, boolean restart, String query, boolean searchListScrolledToEnd);
   public abstract  void setLoadingState(boolean loading, boolean restart);
   public abstract void showDialogs(List<SelectableDialogModel> selectableDialogs);
   public abstract void appendDialogs(List<SelectableDialogModel> selectableDialogs);

    /** Loads the dialogs again from the first page. */
    public void refresh() {
        // Delegates entirely to reset from BaseListPresenter and does not call loadSearchDialogs
        // itself.
        reset();
    }



}
