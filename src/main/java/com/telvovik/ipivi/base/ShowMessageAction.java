/*
 * Deferred action that shows the captured error's message as the blocked-user error when invoked.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class ShowMessageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final Throwable error; ShowMessageAction(BaseView view, Throwable error) {
	super(0); this.view = view; this.error = error;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}

	final public void runAction() {
		BaseView param = view;
		String message = error.getMessage();
		// A null message is replaced with an empty string, so the view never receives null.
		if (message == null) message = "";
		param.showErrorUserIsBlocked(message);
	}
}
