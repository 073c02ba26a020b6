/*
 * Declares what a my-ads screen must offer: loading pages of ads, showing loading states and
 * dialogs, and opening edit, promotion or service screens for one ad. The nested DefaultImpls
 * helpers let callers leave out trailing arguments by passing a bit mask. Each helper fills in
 * defaults and then calls the real method on the given view.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.view.View;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;

import java.util.List;

public interface MyAdsBaseView extends BaseView {

    void turnOffPageLoadingTemporary();

    void showUnpublishDialog();

    void goToEditActivity(long entityId);

    void showDeleteAdDialog(long entityId);

    void goToSellFasterButton(long entityId, boolean published);

    void goToActiveServiceActivity(AdModel entityModel);

    void showLoading(boolean visible);

    void showPageLoading(boolean visible);

    void showProgressDialog(boolean show);

    void turnOffPageLoading();

    void showActionForAd(View view, List<? extends ShowAdMenuItem> values);

    void loadMyAds(int page, boolean clearList, boolean fromCache);

    void deleteAd(AdModel model, boolean confirmUnpublish);

    final class DefaultImpls {

        // Fills in the default value of each parameter whose bit is set in the mask.
        public static void loadMyAds$default(MyAdsBaseView view, int page, boolean clearList, boolean fromCache, int mask, Object handler) {
            // A non-null handler marks a super call, which is rejected before any argument is
            // read.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMyAds");
            }
            // Bit 1 is page, bit 2 clearList and bit 4 fromCache. For example, mask 6 with page 3
            // calls loadMyAds(3, false, false).
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                clearList = false;
            }
            if ((mask & 4) != 0) {
                fromCache = false;
            }
            view.loadMyAds(page, clearList, fromCache);
        }

        // Fills in the default value of each parameter whose bit is set in the mask.
        public static void deleteAd$default(MyAdsBaseView view, AdModel adModel, boolean confirmUnpublish, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAd");
            }
            // Bit 2 stands for the second parameter. The ad model has no default, so it passes
            // through unchanged.
            if ((mask & 2) != 0) {
                confirmUnpublish = false;
            }
            view.deleteAd(adModel, confirmUnpublish);
        }
    }
}
