/*
 * Screen callbacks for the enter-email flow: save success, loading toggle and validation error
 * display.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.telvovik.ipivi.base.BaseView;

/**
 * EnterEmailView.
 *
 * Extends {@link BaseView}.
 *
 */
public interface EnterEmailView extends BaseView {

    void successSaveEmail();

    void showLoading(boolean show);

    void showErrorValidation();
}
