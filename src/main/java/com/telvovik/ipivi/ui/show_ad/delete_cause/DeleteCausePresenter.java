/*
 * Contract for the delete-reason presenter: load the reason list, and delete an ad with a reason
 * and comment.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

public abstract class DeleteCausePresenter extends BasePresenter<DeleteCauseView> {
	public abstract void deleteAd(long adId, DeleteReason cause, String comment);
	public abstract void loadCauses();
}
