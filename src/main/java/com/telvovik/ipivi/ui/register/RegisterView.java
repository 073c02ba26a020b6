package com.telvovik.ipivi.ui.register;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BaseView;

/**
 * Methods such as showErrorSsl, which the presenter overrides, come from BaseView.
 */
public interface RegisterView extends BaseView
{
    void onRegisterSuccess();

    void showErrorValidation();

    void goToTermsAndConditionsPage(PageModel model);

    /**
     * Shows or hides the blocking progress dialog (BaseAppActivity shows it).
     */
    void showProgressDialog(boolean show);
}
