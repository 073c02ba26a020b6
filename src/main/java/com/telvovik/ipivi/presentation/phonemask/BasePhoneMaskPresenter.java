/*
 * Abstract presenter for PhoneMaskView; subclasses must supply the phone-mask loading step.
 */
package com.telvovik.ipivi.presentation.phonemask;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class BasePhoneMaskPresenter extends BasePresenter<PhoneMaskView> {
    public abstract void loadPhoneMask();
}
