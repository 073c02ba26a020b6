/*
 * Deferred action that hands the captured error's message and dialog flag to the view's
 * server-response error display when it is invoked.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class BackendErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final Throwable error; final boolean showDialog;
	BackendErrorAction(BaseView view, Throwable error, boolean showDialog) {
	super(0); this.view = view; this.error = error; this.showDialog = showDialog;
}

	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}

	final public void runAction() {
		// handleError builds this action only when the message is non-null and non-empty, so the
		// view always gets real backend text here.
		this.view.showErrorServerResponse(this.error.getMessage(), this.showDialog);
	}
}
