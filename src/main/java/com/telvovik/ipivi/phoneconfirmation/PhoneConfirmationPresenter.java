/*
 * Declares the presenter contract for PhoneConfirmationView: one abstract request to recheck
 * whether phone confirmation is needed.
 */
package com.telvovik.ipivi.phoneconfirmation;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class PhoneConfirmationPresenter extends BasePresenter<PhoneConfirmationView> {
  public abstract void checkPhoneConfirmed();
}
