/*
 * Billing use case built on the Play billing repository and the page repository. Price lookups go
 * straight to the billing repository, and getYearlyPrice reads the second variant's price.
 * getPriceVariant keeps state: each call reads the ad count, flips the stored variant for the
 * with-ads or without-ads case, and loads the price of the variant it just set. A purchase check
 * wraps the Play JSON and the current API token into one request. The terms pages fall back to an
 * empty list on any error.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.repository.GooglePlayBillingRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.billing.CheckSubscriptionRequest;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class BillingInteractor implements BillingUseCase {

    private final GooglePlayBillingRepository billingRepository;
    private final PageRepository pageRepository;

    public BillingInteractor(GooglePlayBillingRepository googlePlayBillingRepository,
                             PageRepository pageRepository) {
        this.billingRepository = googlePlayBillingRepository;
        this.pageRepository = pageRepository;
    }

    @Override
    public Single<Boolean> verifyPurchase(String jsonFromGooglePlay) {
        return billingRepository.checkSubscription(buildCheckRequest(jsonFromGooglePlay));
    }

    @Override
    public Single<List<ServiceModel>> getServices(long requestId) {
        return GooglePlayBillingRepository.getServices$default(billingRepository, requestId, null, 2, null);
    }

    @Override
    public Single<Double> getPrice() {
        return billingRepository.getPrice();
    }

    @Override
    public Single<Double> getYearlyPrice() {
        return billingRepository.getSecondVariantPrice();
    }

    @Override
    public Single<List<PageModel>> getTermsPages() {
        // Both pages are requested in one call. If that call fails, PageListErrorFallback resumes
        // with an empty list, so subscribers see no terms instead of an error.
        Single pages = pageRepository.getPagesByUrls(CollectionsKt.listOf(new String[]{"terms-of-use", "terms-of-paid-services"}))
                .map(PageListPassThrough.INSTANCE)
                .onErrorResumeNext(PageListErrorFallback.INSTANCE);
        return pages;
    }

    @Override
    public Single<Double> getPriceVariant() {
        // Switches the stored price variant on every call and loads the price of the new variant
        Single price = billingRepository.getAdsCount()
                .map(new Function() {
                    // Toggles between variants 1 and 2, kept separately for users with and without
                    // ads, then reads the stored value back. With 3 ads and stored variant 1, it
                    // stores 2 and returns 2. With 0 ads and stored variant 2, it stores 1 and
                    // returns 1.
                    public final int updatePriceVariant(Integer countAds) {
                        if (countAds.intValue() > 0) {
                            int variant = billingRepository.getVariantWithAds();
                            if (variant == 1) {
                                billingRepository.setVariantWithAds(2);
                            } else {
                                // Any stored value other than 1 reaches this line, so a value
                                // outside 1 and 2 becomes 1.
                                billingRepository.setVariantWithAds(1);
                            }

                            // The returned variant is whatever the getter reports after the set,
                            // not the literal passed to it.
                            return billingRepository.getVariantWithAds();
                        } else {
                            int variant = billingRepository.getVariantWithoutAds();
                            if (variant == 2) {
                                billingRepository.setVariantWithoutAds(1);
                            } else {
                                // Any value other than 2 becomes 2 here, so in the without-ads
                                // branch a stored value that is neither 1 nor 2 moves to 2.
                                billingRepository.setVariantWithoutAds(2);
                            }

                            return billingRepository.getVariantWithoutAds();
                        }
                    }

                    @Override
                    public Object apply(Object value) {
                        return this.updatePriceVariant((Integer) value);
                    }
                })
                .flatMap(new Function() {
                    // Variant 2 selects the second-variant price. Variant 1, and any other value,
                    // selects the first-variant price.
                    public final Single apply(Integer it) {
                        Single variantPrice;
                        if (it == 1) {
                            variantPrice = billingRepository.getFirstVariantPrice();
                        } else if (it.intValue() != 2) {
                            variantPrice = billingRepository.getFirstVariantPrice();
                        } else {
                            variantPrice = billingRepository.getSecondVariantPrice();
                        }

                        return variantPrice;
                    }

                    @Override
                    public Object apply(Object value) {
                        return apply((Integer) value);
                    }
                });
        return price;
    }

    private final CheckSubscriptionRequest buildCheckRequest(String jsonFromGooglePlay) {
        CheckSubscriptionRequest request = new CheckSubscriptionRequest();
        String token = ApiService.Companion.getToken();
        // A missing API token is sent as an empty string instead of null.
        request.setToken(token != null ? token : "");
        request.setJsonObj(jsonFromGooglePlay);
        return request;
    }
}
