/*
 * Declares the presenter contract for the my-ads list, on top of AdsListPresenter bound to
 * MyAdsView: loading a tab page by page, opening a popup menu for an ad, and the actions picked
 * from it. The static changeStatus$default lets a caller leave fromMenu out by passing a bit mask.
 * It then calls changeStatus virtually, so the subclass's override runs.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.view.View;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.myAds.adActions.AdsListPresenter;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

/**
 * What MyAdsFragment asks of its presenter: loading the pages of one tab and the actions of an
 * ad's menu. AbstractMyAdsPresenter maps these onto the methods of the implementation.
 */
public abstract class MyAdsPresenter extends AdsListPresenter<MyAdsView> {

    /**
     * inactive picks the tab: true loads the inactive ads, false the active ones. loadMore asks
     * for a next page; silent loads without the full-screen loader.
     */
    public abstract void loadMyAds(boolean inactive, int page, boolean loadMore, boolean silent);

    /**
     * Opens the action menu of the ad under view.
     */
    public abstract void onAdClicked(AdModel adModel, View view);

    /**
     * In AbstractMyAdsPresenter this leads to onDetach on the implementation.
     */
    public abstract void onPopupDismissed();

    /**
     * fromMenu targets the ad whose menu is open, otherwise the ad selected before.
     */
    public abstract void changeStatus(UserStatus status, boolean fromMenu);

    // Bit 2 of the mask defaults fromMenu to true: a menu item acts on the menu's ad.
    public static void changeStatus$default(MyAdsPresenter presenter, UserStatus status, boolean fromMenu, int mask, Object marker) {
        // A non-null marker is refused, so this helper only serves plain calls with defaults,
        // never super calls.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeStatus");
        }
        // Example: with mask 2, changeStatus(status, true) runs whatever fromMenu was passed; with
        // mask 0, fromMenu goes through as given.
        presenter.changeStatus(status, (mask & 2) != 0 ? true : fromMenu);
    }

    public abstract void onDeleteClicked();

    /**
     * Separate from onDeleteClicked: in AbstractMyAdsPresenter this one leads to onDelete, while
     * onDeleteClicked leads to onRepublish.
     */
    public abstract void onDeleteConfirmed();

    public abstract void onDeactivateClicked();

    public abstract void onEditClicked();

    public abstract void onSellFasterClicked();

    public abstract void onActiveServiceClicked();
}
