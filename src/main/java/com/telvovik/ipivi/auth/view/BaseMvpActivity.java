/*
 * Base screen that makes its work wait on a session check. onCreate asks the bound AuthPresenter
 * to check, and the presenter answers through continueWork, which runs initData, or stopWork,
 * which finishes the activity. A result from the login flow under request code 1 either reruns the
 * check or closes the screen.
 */
package com.telvovik.ipivi.auth.view;

import android.content.Intent;
import android.os.Bundle;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.auth.AuthModule;
import com.telvovik.ipivi.base.BaseActivity;

public abstract class BaseMvpActivity extends BaseActivity implements AuthView {

    /**
     * Assigned by the presenter binder, so it must already be set when onCreate calls
     * checkSession.
     */
    public AuthPresenter authPresenter;

    public final AuthPresenter createAuthPresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().authComponent(new AuthModule()).presenter();
    }

    @Override
    public void stopWork() {
        finish();
    }

    @Override
    public void continueWork() {
        initData();
    }

    /**
     * Runs once the session check has passed; screens load their data here.
     */
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.authPresenter.checkSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the auth request, -1 is RESULT_OK
        if (requestCode == 1) {
            if (resultCode == -1) {
                this.authPresenter.checkSession();
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
