package com.telvovik.ipivi.base;

import j.r;

/**
 * Handles MessageException. The showDialog flag from handleError passes through unchanged.
 */
final class InvalidResponseAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view; final boolean showDialog;
	InvalidResponseAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	final public void runAction() {
		this.view.showInvalidResponseError(this.showDialog);
	}
}
