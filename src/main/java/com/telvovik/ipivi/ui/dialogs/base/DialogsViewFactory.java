package com.telvovik.ipivi.ui.dialogs.base;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

/**
 * Provides the view state for {@link DialogsView}.
 */
public class DialogsViewFactory extends m_2 {
	@Override
	public a_2<? extends i_2> a() {
		// Returns a new dispatcher on every call. None is reused here.
		return new DialogsViewDispatcher();
	}
}
