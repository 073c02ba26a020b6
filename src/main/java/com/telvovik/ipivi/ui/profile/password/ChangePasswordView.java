/*
 * Declares the callbacks a view implements to show loading state, a validation error and the
 * result of a password change.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.base.BaseView;

public interface ChangePasswordView extends BaseView {

    void showLoading(boolean isLoading);

    void showErrorValidation();

    void successChangePassword(ChangePasswordResultModel data);
}
