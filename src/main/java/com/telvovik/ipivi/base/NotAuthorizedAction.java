package com.telvovik.ipivi.base;

import j.r;

final class NotAuthorizedAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view;
	NotAuthorizedAction(BaseView view) {
	super(0); this.view = view;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	final public void runAction() {
		// Passes true, whereas handleUnauthorized passes false for the same NotFoundException.
		this.view.goToLoginScreen(true);
	}
}
