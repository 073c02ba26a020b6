package com.telvovik.ipivi.base;

import j.r;

/**
 * Handles UnknownHostException, ConnectException and SocketTimeoutException. All three are shown
 * as a failure to reach the server.
 */
final class NoConnectionAction extends j.w.d.k_2 implements j.w.c.a_2 {
	final BaseView view; final boolean showDialog;
	NoConnectionAction(BaseView view, boolean showDialog) {
	super(0); this.view = view; this.showDialog = showDialog;
}


	@Override
	public Object invoke() {
		runAction();
		return r.a;
	}
	final public void runAction() {
		this.view.showErrorNoConnectionServer(this.showDialog);
	}
}
