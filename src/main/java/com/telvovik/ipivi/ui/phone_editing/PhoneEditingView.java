package com.telvovik.ipivi.ui.phone_editing;

import com.telvovik.ipivi.base.BaseView;

/**
 * The other methods the presenter overrides are inherited through BaseView.
 */
public interface PhoneEditingView extends BaseView {


	void showValidationError();

	void onSuccessEditPhone();

	void setPhone(String phone);

    /**
     * Shows or hides the blocking progress dialog (BaseAppActivity shows it).
     */
    void showProgressDialog(boolean show);
}
