/*
 * The operations the activity drives: hand over the form state, record tracking events and request
 * a code.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class PhoneConfirmationPresenter extends BasePresenter<PhoneConfirmationView> {
    public abstract void bindState(PhoneConfirmationState form);

    public abstract void trackEvent(String event);

    public abstract void requestCode();
}
