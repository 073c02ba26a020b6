package com.telvovik.ipivi.ui.password_recovery;

import com.telvovik.ipivi.base.BaseView;

/**
 * Adds the two outcomes of a recovery request to BaseView: instructions sent, and validation
 * failure.
 */
public interface PasswordRecoveryView extends BaseView {
    void showPasswordSentSuccessfully();

    void showErrorValidation();

    /**
     * Shows or hides the blocking progress dialog (BaseAppActivity shows it).
     */
    void showProgressDialog(boolean show);
}
