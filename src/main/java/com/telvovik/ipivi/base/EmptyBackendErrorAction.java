package com.telvovik.ipivi.base;

import j.r;

/**
 * Used for an ApiException whose message is null or empty, so no blank server text reaches the
 * view.
 */
final class EmptyBackendErrorAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view; final boolean showDialog;
	EmptyBackendErrorAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}

	final public void runAction() {
        this.view.showErrorUndefined(this.showDialog);
    }
}
