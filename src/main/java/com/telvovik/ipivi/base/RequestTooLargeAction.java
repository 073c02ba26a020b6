package com.telvovik.ipivi.base;

import j.r;

/**
 * Handles ForbiddenException. The view reports it as a too-large request, not as access denied.
 */
final class RequestTooLargeAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view; final boolean showDialog;
	RequestTooLargeAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	final public void runAction() {
		this.view.showErrorRequestTooLarge(this.showDialog);
	}
}
