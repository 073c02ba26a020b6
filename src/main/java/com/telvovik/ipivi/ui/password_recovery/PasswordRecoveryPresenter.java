package com.telvovik.ipivi.ui.password_recovery;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * The activity calls trackScreen once in onCreate and submitForm on every submit.
 */
public abstract class PasswordRecoveryPresenter extends BasePresenter<PasswordRecoveryView> {
    public abstract void submitForm(PasswordRecoveryForm form);

    public abstract void trackScreen();

    /**
     * Drops a request still running and hides its progress dialog.
     */
    public abstract void cancelSubmitting();
}
