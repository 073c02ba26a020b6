/*
 * Turns each MyAdsPresenter call the fragment makes into a call on one abstract method that a
 * subclass implements. Every override is final and passes its arguments on unchanged, so a
 * subclass can change behaviour only through the abstract methods. The pairing follows the table
 * below rather than the names: for example, onDeleteClicked reaches onRepublish and
 * onActiveServiceClicked reaches onEdit.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.view.View;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

/**
 * Base of the my-ads presenter implementation (ui.myAds.adActions.MyAdsPresenter): each call of
 * the fragment goes to the implementation's method of the same job.
 */
public abstract class AbstractMyAdsPresenter extends MyAdsPresenter {

    /**
     * Receives changeStatus calls unchanged, so fromMenu keeps the meaning documented on
     * MyAdsPresenter.changeStatus.
     */
    public abstract void updateAdState(UserStatus newStateAd, boolean fromMenu);

    /**
     * Reached only from loadMyAds, where paid receives the inactive flag as is, so true here means
     * the inactive tab.
     */
    public abstract void loadAdsPage(boolean paid, int page, boolean loadMore, boolean silent);

    public abstract void showAdMenu(AdModel adModel, View viewForMenu);

    /** Opens the active services of the menu's ad. */
    public abstract void onEdit();

    /** Asks to confirm deleting the menu's ad. */
    public abstract void onRepublish();

    /** Opens the menu's ad for editing. */
    public abstract void onShowDetails();

    /** Asks for the cause of unpublishing the menu's ad. */
    public abstract void onCreateAd();

    /** Opens selling faster for the menu's ad. */
    public abstract void onTogglePaid();

    /** Deletes the selected ad. */
    public abstract void onDelete();

    /**
     * Reached through onPopupDismissed, when the ad's popup menu closes.
     */
    public abstract void onDetach();

    @Override
    public final void loadMyAds(boolean inactive, int page, boolean loadMore, boolean silent) {
        // The inactive flag is passed as the first argument, paid; page, loadMore and silent keep
        // their order.
        loadAdsPage(inactive, page, loadMore, silent);
    }

    @Override
    public final void onAdClicked(AdModel adModel, View view) {
        showAdMenu(adModel, view);
    }

    @Override
    public final void onPopupDismissed() {
        onDetach();
    }

    @Override
    public final void changeStatus(UserStatus status, boolean fromMenu) {
        updateAdState(status, fromMenu);
    }

    @Override
    public final void onDeleteClicked() {
        // Goes to onRepublish, not onDelete; onDelete is reached only through onDeleteConfirmed.
        onRepublish();
    }

    @Override
    public final void onDeleteConfirmed() {
        onDelete();
    }

    @Override
    public final void onDeactivateClicked() {
        onCreateAd();
    }

    @Override
    public final void onEditClicked() {
        onShowDetails();
    }

    @Override
    public final void onSellFasterClicked() {
        onTogglePaid();
    }

    @Override
    public final void onActiveServiceClicked() {
        onEdit();
    }
}
