/*
 * Runs the phone-confirmation check for this screen. The bound presenter decides whether
 * confirmation is still required, and openConfirmPhone then launches PhoneConfirmationActivity for
 * a result. A RESULT_OK reply makes the presenter check again, and closeScreen finishes the
 * activity.
 */
package com.telvovik.ipivi.phoneconfirmation;

import android.content.Intent;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule;
import com.telvovik.ipivi.auth.view.BaseMvpActivity;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationActivity;

public abstract class BasePhoneConfirmationActivity extends BaseMvpActivity implements PhoneConfirmationView {
  /**
   * Ties the launch in openConfirmPhone to the matching branch in onActivityResult, so both places
   * must use this same value.
   */
  private static final int REQUEST_CODE_CONFIRM_PHONE = 22;

  /**
   * Public and non-final because PhoneConfirmationPresenterBinder assigns it from outside; it is
   * null until that binding runs.
   */
  public PhoneConfirmationPresenter presenter;

  @Override
  public void openConfirmPhone() {
    startActivityForResult(new Intent(this, PhoneConfirmationActivity.class), REQUEST_CODE_CONFIRM_PHONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_CONFIRM_PHONE:
        // A cancelled or failed confirmation screen triggers no new check, so the screen stays as
        // it is.
        if (resultCode == RESULT_OK) {
          presenter.checkPhoneConfirmed();
        }
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  public final PhoneConfirmationPresenter providePresenter() {
    return AdvertisementPlatformApp.Companion.getAppComponent().smsVerificationComponent(new PhoneConfirmationModule()).presenter();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  public static final class Companion {
  }

  public static final BasePhoneConfirmationActivity.Companion Companion = new BasePhoneConfirmationActivity.Companion();

}
