package com.telvovik.ipivi.ui.auth.login;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.SocialNetworkModel;

import java.util.List;

/**
 * Screen contract for login. Errors arrive either as plain text through showError or as the
 * connection result object through showConnectionError.
 */
public interface LoginView extends BaseView {
    void showProgress();

    void hideProgress();

    void openSocialNetwork(SocialNetworkModel socialNetworkModel);

    void showConnectionError(com.google.android.gms.common.api.ApiException connectionResult);

    void clearErrors();

    void showLoginSuccess();

    void goToRegistration();

    void showError(String error);

    void showSocialNetworks(List<SocialNetworkModel> socialNetworks);
    /**
     * Marks the form fields the server or the local checks rejected (BaseActivity shows them).
     */
    void showValidationError();
}
