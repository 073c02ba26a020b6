/*
 * Success callback for deleting an ad: whatever Boolean arrives, it removes the captured ad from
 * the presenter's view via deleteAd$default and clears the presenter's selected ad.
 */
package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.myAds.list.MyAdsBaseView;

import io.reactivex.functions.Consumer;

final class DeleteAdConsumer<T> implements Consumer<Boolean> {
    final AdModel basket;
    final MyAdsPresenter presenter;

    DeleteAdConsumer(AdModel adModel, MyAdsPresenter myAdsPresenter) {
        this.basket = adModel;
        this.presenter = myAdsPresenter;
    }

    @Override
    public final void accept(Boolean b) {
        MyAdsBaseView.DefaultImpls.deleteAd$default(this.presenter.getViewState(), this.basket, false, 2, null);
        this.presenter.setSelectedAd(null);
    }
}
