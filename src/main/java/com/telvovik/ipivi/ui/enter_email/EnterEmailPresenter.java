/*
 * Presenter contract for the enter-email screen: submit receives the filled form to send.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * EnterEmailPresenter.
 *
 * Extends {@link BasePresenter<EnterEmailView>}.
 *
 */
public abstract class EnterEmailPresenter
        extends BasePresenter<EnterEmailView> {
    public abstract void submit(EmailForm form);
}
