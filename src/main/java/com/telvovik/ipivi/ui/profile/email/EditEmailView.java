/*
 * View contract for the edit-email screen, adding loading, success and validation-error callbacks
 * to those inherited from BaseView.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.telvovik.ipivi.base.BaseView;

public interface EditEmailView extends BaseView {
    void setLoading(boolean loading);

    void showSuccess(String message);

    void showValidationError();
}
