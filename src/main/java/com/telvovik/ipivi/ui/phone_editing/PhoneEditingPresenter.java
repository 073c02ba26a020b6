/*
 * Presenter contract for the screen: loadPhone fetches the current number and submitForm saves an
 * edited form.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class PhoneEditingPresenter extends BasePresenter<PhoneEditingView> {
    public abstract void submitForm(PhoneEditingForm form);

    public abstract void loadPhone();
}
