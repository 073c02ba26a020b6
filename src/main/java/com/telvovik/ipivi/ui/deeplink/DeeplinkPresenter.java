/*
 * Abstract presenter contract for the deeplink screen: resolve an incoming intent and react to the
 * screen resuming.
 */
package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class DeeplinkPresenter extends BasePresenter<DeeplinkView> {

    public abstract void handleIntent(@NonNull Intent intent);

    public abstract void onResume();
}
