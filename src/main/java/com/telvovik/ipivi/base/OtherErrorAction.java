/*
 * Fallback action for errors that match no other case. It gives the error to the caller's handler
 * if there is one, or else shows the undefined error.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class OtherErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final kotlin.jvm.functions.Function1 handler; final Throwable error; final BaseView view; final boolean showDialog;
	OtherErrorAction(kotlin.jvm.functions.Function1 handler, Throwable error, BaseView view, boolean showDialog) {
	super(0); this.handler = handler; this.error = error; this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		// A non-null handler fully replaces the default display, so the view shows nothing unless
		// the handler does.
		if (this.handler != null)
			this.handler.invoke(this.error);
		else
			this.view.showErrorUndefined(this.showDialog);
	}
}
