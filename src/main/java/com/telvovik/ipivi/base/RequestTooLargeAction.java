/*
 * Deferred action that, when invoked, asks the view for its request-too-large error display,
 * passing along the dialog flag it captured.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class RequestTooLargeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final boolean showDialog;
	RequestTooLargeAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		this.view.showErrorRequestTooLarge(this.showDialog);
	}
}
