/*
 * Screen contract for the delete-reason dialog: show the reasons, toggle progress and react to a
 * completed delete.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

import java.util.List;

public interface DeleteCauseView extends BaseView {
	public void showCauseList(List<? extends DeleteReason> causes);
	public void showProgress(boolean inProgress);
	public void onDeleteSuccess();
}
