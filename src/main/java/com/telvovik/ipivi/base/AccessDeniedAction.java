/*
 * Deferred no-argument action that, when invoked, tells the captured view to show its
 * access-denied error and returns Unit.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class AccessDeniedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view;
	AccessDeniedAction(BaseView view) {
	super(0); this.view = view;
}

	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		this.view.showAccessDeniedError();
	}
}
