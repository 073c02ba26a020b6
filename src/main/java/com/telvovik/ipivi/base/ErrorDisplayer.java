/*
 * Each method loads one string resource, formats a file name or exception id into it where one is
 * given, and passes the text on to view.showError.
 */
package com.telvovik.ipivi.base;

import android.content.Context;

import com.swapix.pl.R;

/**
 * Turns error cases into localized text and hands it to the view's showError, with showDialog
 * passed as its first argument. Every method does nothing at all when context is null.
 */
public final class ErrorDisplayer {
	private final Context context;
	private final BaseView view;

	/**
	 * The view must be non-null, while a null context is accepted and turns every method into a
	 * no-op.
	 */
	public ErrorDisplayer(BaseView view, Context context) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
		this.view = view;
		this.context = context;
	}

	public final void showErrorServerResponse(String errorMessage, boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			// Only null triggers the fallback text; an empty errorMessage is passed on as it is.
			if (errorMessage == null) {
				errorMessage = context.getString(R.string.common_undefined_error);
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) errorMessage, "context.getString(R.string.common_undefined_error)");
			}
			view.showError(showDialog, errorMessage);
		}
	}

	public final void showErrorNoConnectionServer(boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			String error = context.getString(R.string.common_error_server_connection);
			// Asserts that getString returned a non-null string before it is shown.
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026_error_server_connection)");
			view.showError(showDialog, error);
		}
	}

	public final void showErrorInvalidImage(boolean showDialog, String fileName) {
		// The file name is required non-null because it is formatted into the invalid-image text.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileName, "fileName");
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			String error = context.getString(R.string.new_ad_photo_bitmap_invalid, fileName);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026bitmap_invalid, fileName)");
			view.showError(showDialog, error);
		}
	}

	public final void showErrorNoInternetConnection(boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			String error = context.getString(R.string.common_error_internet_connection);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026rror_internet_connection)");
			view.showError(showDialog, error);
		}
	}

	public final void showErrorSsl(boolean showDialog, String exceptionId) {
		// The id is formatted into the SSL text. On handleError's SSL path it is the same id sent
		// with the metrics report.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exceptionId, "exceptionId");
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			String error = context.getString(R.string.common_error_network_ssl, exceptionId);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026network_ssl, exceptionId)");
			view.showError(showDialog, error);
		}
	}

	public final void showErrorRequestTooLarge(boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			// Same pattern: the resource text is shown with the caller's dialog flag.
			String error = context.getString(R.string.common_error_request_too_large);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026_error_request_too_large)");
			view.showError(showDialog, error);
		}
	}

	public final void showErrorUndefined(boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			// The same text serves as the fallback in showErrorServerResponse when the message is
			// null.
			String error = context.getString(R.string.common_undefined_error);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.string.common_undefined_error)");
			view.showError(showDialog, error);
		}
	}

	public final void showInvalidResponseError(boolean showDialog) {
		Context context = this.context;
		if (context != null) {
			BaseView view = this.view;
			// Formats no arguments; shows the fixed invalid-server-response text.
			String error = context.getString(R.string.common_error_invalid_server_response);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "context.getString(R.stri\u2026_invalid_server_response)");
			view.showError(showDialog, error);
		}
	}
}
