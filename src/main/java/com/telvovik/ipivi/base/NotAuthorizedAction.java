/*
 * Deferred action that, when invoked, sends the captured view to its login screen with
 * sessionExpired set to true.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class NotAuthorizedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view;
	NotAuthorizedAction(BaseView view) {
	super(0); this.view = view;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		this.view.goToLoginScreen(true);
	}
}
