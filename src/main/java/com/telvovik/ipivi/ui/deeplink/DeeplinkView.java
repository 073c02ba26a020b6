/*
 * Navigation and progress callbacks the deeplink presenter sends; DeeplinkActivity implements them
 * and DeeplinkViewBroadcaster relays them.
 */
package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import com.telvovik.ipivi.base.BaseView;

public interface DeeplinkView extends BaseView {

    void navigateToMain();

    void forwardToBrowser(Intent chooserIntent);

    void goToUserInfo(Long userId);

    void goToAd(Long id);

    void goToCategory(Long id);

    void showProgress(boolean show);
}
