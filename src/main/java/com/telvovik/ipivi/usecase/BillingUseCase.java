/*
 * Contract for subscription pricing, terms pages, service listings and purchase verification, each
 * delivered as an RxJava Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

import io.reactivex.Single;

public interface BillingUseCase {

    public Single<Double> getPrice();

    public Single<Double> getYearlyPrice();

    /**
     * In BillingInteractor this call also changes the stored variant each time.
     */
    public Single<Double> getPriceVariant();

    public Single<List<PageModel>> getTermsPages();

    public Single<List<ServiceModel>> getServices(long requestId);

    public Single<Boolean> verifyPurchase(String jsonFromGooglePlay);
}
