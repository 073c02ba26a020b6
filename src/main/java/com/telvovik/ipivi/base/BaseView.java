/*
 * MVP view contract for error displays and for sending the user to the login screen.
 * showInvalidServerResponse forwards to showInvalidResponseError, and AuthDialogHelper supplies
 * goToLoginScreen's default argument.
 */
package com.telvovik.ipivi.base;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
	void showAccessDeniedError();

	void showErrorUserIsBlocked(String message);

	void showErrorServerResponse(String message, boolean showDialog);

	void showErrorUndefined(boolean showDialog);

	void showError(boolean showDialog, String message);

	void showErrorNoInternetConnection(boolean showDialog);

	void showErrorInvalidImage(boolean showDialog, String fileName);

	void showErrorRequestTooLarge(boolean showDialog);

	void showErrorSsl(boolean showDialog, String exceptionId);

	void showInvalidResponseError(boolean showDialog);

	default void showInvalidServerResponse(boolean showDialog) { showInvalidResponseError(showDialog); }

	void showErrorNoConnectionServer(boolean showDialog);

	void goToLoginScreen(boolean sessionExpired);

	final class AuthDialogHelper {
		/**
		 * Bit 1 of the mask forces sessionExpired to false; for example, mask 1 with true still
		 * passes false. A non-null marker always throws.
		 */
		public static void goToLoginScreen(BaseView view, boolean sessionExpired, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToLoginScreen");
			} else {
				mask &= 1;
				view.goToLoginScreen(mask == 0 ? sessionExpired : false);
			}
		}
	}
}
