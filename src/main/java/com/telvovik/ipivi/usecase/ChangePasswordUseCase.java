/*
 * Defines the one operation for changing a password from a filled PasswordForm, delivered as a
 * Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.ui.profile.password.PasswordForm;

import io.reactivex.Single;

public interface ChangePasswordUseCase {

    Single<ChangePasswordResultModel> changePassword(PasswordForm passwordForm);
}
