/*
 * Dialogs-screen view callbacks, a dialog model update and a channel selection, on top of
 * BaseView.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.SelectableDialogModel;

public interface DialogsView extends BaseView {

	void onDialogUpdated(SelectableDialogModel updatedDialogModel);

	void onChannelSelected(String channelId);
}
