/*
 * Deferred action for unreachable-server failures. When invoked, it asks the view for its
 * no-connection-to-server error, passing the captured dialog flag.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class NoConnectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final boolean showDialog;
	NoConnectionAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		this.view.showErrorNoConnectionServer(this.showDialog);
	}
}
