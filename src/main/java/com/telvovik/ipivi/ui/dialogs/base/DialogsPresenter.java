/*
 * Abstract presenter for DialogsView; DialogsFragment forwards its start, stop and
 * channel-selection events to these methods.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * Presenter behind {@link DialogsFragment}.
 */
public abstract class DialogsPresenter extends BasePresenter<DialogsView> {

	public abstract void selectChannel(String channelId);

	public abstract void onStart();

	public abstract void onStop();
}
