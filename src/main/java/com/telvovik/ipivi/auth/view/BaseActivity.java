/*
 * Base for activities whose work waits on a session check. onCreate asks authPresenter to check
 * the session, and the AuthView callbacks then either finish the activity through stopWork or run
 * onReady through continueWork. An activity result with request code 1 leads to another check or
 * to finish(); other codes go to the superclass. Nothing in this class assigns the public
 * authPresenter field, and createAuthPresenter returns a new presenter without storing it.
 */
package com.telvovik.ipivi.auth.view;

import android.content.Intent;
import android.os.Bundle;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.auth.AuthModule;
import com.telvovik.ipivi.base.BaseAppActivity;

public abstract class BaseActivity extends BaseAppActivity implements AuthView {

    public AuthPresenter authPresenter;

    public final AuthPresenter getAuthPresenter() {
        return this.authPresenter;
    }

    public final AuthPresenter createAuthPresenter() {
        // A new AuthModule is passed on every call.
        return AdvertisementPlatformApp.Companion.getAppComponent().authComponent(new AuthModule()).presenter();
    }

    @Override
    public void stopWork() {
        finish();
    }

    @Override
    public void continueWork() {
        // onReady does nothing here, so continueWork has an effect only in subclasses that
        // override onReady.
        onReady();
    }

    /**
     * The session is valid: the screen can load what the signed-in user sees.
     */
    public void onReady() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authPresenter must already be assigned when super.onCreate returns, or this line throws
        // NullPointerException.
        this.authPresenter.checkSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the auth request, -1 is RESULT_OK
        if (requestCode == 1) {
            if (resultCode == -1) {
                // After a successful auth result, the session is checked again rather than assumed
                // valid.
                this.authPresenter.checkSession();
            } else {
                // Any other result, cancel included, closes the activity.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
