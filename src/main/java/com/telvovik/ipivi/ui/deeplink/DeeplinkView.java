package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import com.telvovik.ipivi.base.BaseView;

/**
 * These are the navigation calls the presenter makes. The ids are boxed Long values and pass
 * through unchanged.
 */
public interface DeeplinkView extends BaseView {

    void navigateToMain();

    void forwardToBrowser(Intent chooserIntent);

    void goToUserInfo(Long userId);

    void goToAd(Long id);

    void goToCategory(Long id);

    void showProgress(boolean show);

    // The BaseView calls under the names the view state records them by.

    default void showUserBlocked(String message) {
        showErrorUserIsBlocked(message);
    }

    default void showNoInternet(boolean showDialog) {
        showErrorNoInternetConnection(showDialog);
    }

    default void showRequestTooLarge(boolean showDialog) {
        showErrorRequestTooLarge(showDialog);
    }

    default void showInvalidResponse(boolean showDialog) {
        showInvalidResponseError(showDialog);
    }

    default void showNoServerConnection(boolean showDialog) {
        showErrorNoConnectionServer(showDialog);
    }

    default void goToLogin(boolean sessionExpired) {
        goToLoginScreen(sessionExpired);
    }
}
