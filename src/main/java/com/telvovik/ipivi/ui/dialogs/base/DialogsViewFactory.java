/*
 * Supplies the view state for DialogsView; each getViewState call returns a new
 * DialogsViewDispatcher, so no dispatcher is shared.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Provides the view state for {@link DialogsView}.
 */
public class DialogsViewFactory extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new DialogsViewDispatcher();
	}
}
