/*
 * Deferred action that shows the invalid-image error, naming the file carried by the captured
 * FileException and using the captured dialog flag.
 */
package com.telvovik.ipivi.base;

import com.telvovik.ipivi.error.FileException;

import kotlin.Unit;

final class InvalidImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final BaseView view; final boolean showDialog; final Throwable error;
	InvalidImageAction(BaseView view, boolean showDialog, Throwable error) {
	super(0); this.view = view; this.showDialog = showDialog; this.error = error;
}


	@Override
	public Object invoke() {
		runAction();
		return Unit.INSTANCE;
	}
	final public void runAction() {
		// The cast holds because handleError builds this action only for a FileException; any
		// other throwable would raise ClassCastException here.
		view.showErrorInvalidImage(showDialog, ((FileException)error).getFileName());
	}
}
