/*
 * Deferred action for a backend error without usable message text. When invoked, it asks the view
 * for the undefined-error display with the captured dialog flag.
 */
package com.telvovik.ipivi.base;

import kotlin.Unit;

final class EmptyBackendErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final boolean showDialog;
	EmptyBackendErrorAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}

	final public void runAction() {
        this.view.showErrorUndefined(this.showDialog);
    }
}
