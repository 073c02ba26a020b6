/*
 * Exposes the password recovery presenter built from PasswordRecoveryModule's bindings.
 */
package com.telvovik.ipivi.di.passwordrecovery;

import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter;

public interface PasswordRecoveryComponent {

    PasswordRecoveryPresenter presenter();
}
