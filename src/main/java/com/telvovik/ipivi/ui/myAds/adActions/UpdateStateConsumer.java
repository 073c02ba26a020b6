/*
 * Success callback for an ad state change: whatever Boolean arrives, it asks the presenter's view
 * to delete the captured ad, passing true, then clears the presenter's selected ad.
 */
package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

import io.reactivex.functions.Consumer;

final class UpdateStateConsumer<T> implements Consumer<Boolean> {
    final AdModel basket;
    final MyAdsPresenter presenter;

    UpdateStateConsumer(AdModel adModel, MyAdsPresenter myAdsPresenter, UserStatus userStatus) {
        this.basket = adModel;
        this.presenter = myAdsPresenter;
    }

    @Override
    public final void accept(Boolean b) {
        this.presenter.getViewState().deleteAd(this.basket, true);
        this.presenter.setSelectedAd(null);
    }
}
