/*
 * Deferred action for wrapped I/O failures. When invoked, it asks the view for its no-internet
 * error, passing along the captured dialog flag.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class NoInternetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final boolean showDialog;
	NoInternetAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		this.view.showErrorNoInternetConnection(this.showDialog);
	}
}
