package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

import h.a.m_2;

/**
 * Billing operations: prices, terms pages, services and purchase verification.
 */
public interface BillingUseCase {

    public m_2<Double> getPrice();

    public m_2<Double> getYearlyPrice();

    public m_2<Double> getPriceVariant();

    public m_2<List<PageModel>> getTermsPages();

    public m_2<List<ServiceModel>> getServices(long requestId);

    /**
     * The purchase JSON is passed on as given and is not parsed here.
     */
    public m_2<Boolean> verifyPurchase(String jsonFromGooglePlay);
}
