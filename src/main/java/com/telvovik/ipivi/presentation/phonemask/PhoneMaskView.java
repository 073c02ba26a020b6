/*
 * Phone-mask screen contract: one call for the mask string, plus the error and navigation calls
 * inherited through BaseView.
 */
package com.telvovik.ipivi.presentation.phonemask;

import com.telvovik.ipivi.base.BaseView;

public interface PhoneMaskView extends BaseView {

    void setPhoneMask(String phoneMask);
}
