/*
 * Lists the calls the phone-confirmation presenter makes on its screen, on top of those inherited
 * from BaseView.
 */
package com.telvovik.ipivi.phoneconfirmation;

import com.telvovik.ipivi.base.BaseView;

public interface PhoneConfirmationView extends BaseView {

  public void onPhoneConfirmed();

  public void openConfirmPhone();

  public void showLoading(boolean show);

  public void closeScreen();
}
