package com.telvovik.ipivi.base;

import j.r;

final class OtherErrorAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final j.w.c.b_2 handler; final Throwable error; final BaseView view; final boolean showDialog;
	OtherErrorAction(j.w.c.b_2 handler, Throwable error, BaseView view, boolean showDialog) {
	super(0); this.handler = handler; this.error = error; this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	/**
	 * A non-null handler fully replaces the view's own display. Only when there is no handler is
	 * the undefined error shown.
	 */
	final public void runAction() {
		if (this.handler != null)
			this.handler.a(this.error);
		else
			this.view.showErrorUndefined(this.showDialog);
	}
}
