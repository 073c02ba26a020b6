package com.telvovik.ipivi.base;

import j.r;

/**
 * Handles AuthorizationException. It takes no showDialog flag, so presentation is left to the
 * view.
 */
final class AccessDeniedAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view;
	AccessDeniedAction(BaseView view) {
	super(0); this.view = view;
}

	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	final public void runAction() {
		this.view.showAccessDeniedError();
	}
}
