/*
 * Abstract presenter for the edit-email screen, bound to EditEmailView; subclasses implement
 * submit for a filled EmailForm.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class EditEmailPresenter extends BasePresenter<EditEmailView> {
    public abstract void submit(EmailForm form);

}
