/*
 * Relays the closing of the ad action popup to the fragment's presenter.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MyAdsFragment fragment;

    PopupDismissListener(ListView view, FragmentActivity activity, MyAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        // Runs for every dismissal, including the one after a chosen action.
        fragment.getMyAdsPresenter().onPopupDismissed();
    }
}
