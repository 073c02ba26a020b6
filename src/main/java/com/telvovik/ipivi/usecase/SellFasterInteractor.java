/*
 * Supplies the sell-faster screen with data as RxJava Singles. getSellFasterAd zips the ad's
 * services, its full info and the two terms pages through AdDataCombiner, then looks up the ad's
 * category and attaches it to the same state. getSellFasterOffer fetches the services again with
 * an optional coupon code and prices the user's current choice. Required services count once each;
 * optional ones count only if selected, multiplied by their selected count. Nothing is cached, and
 * each call builds new repository requests.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.sell_faster.data.SellFasterState;
import com.telvovik.ipivi.ui.sell_faster.data.ServiceSelection;
import com.telvovik.ipivi.util3.CouponDiscountCalculator;

import java.util.Comparator;
import java.util.List;

/**
 * Default implementation of {@link SellFasterService}.
 * Loads the services, ad details, terms pages and category
 * needed by the sell faster screen.
 */
public final class SellFasterInteractor implements SellFasterService {

    private final AuthRepository sessionKeeper;
    private final PaymentRepository serviceRepository;
    private final AdRepository adRepository;
    private final PageRepository pageRepository;
    private final CategoryRepository categoryRepository;

    public SellFasterInteractor(
            AuthRepository sessionKeeperService,
            PaymentRepository serviceRepository,
            AdRepository adRepository,
            PageRepository pageRepository,
            CategoryRepository categoryRepository) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceRepository, "serviceRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        this.sessionKeeper = sessionKeeperService;
        this.serviceRepository = serviceRepository;
        this.adRepository = adRepository;
        this.pageRepository = pageRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public String getSessionToken() {
        return sessionKeeper.getUserIdOrAnonymous();
    }

    @Override
    public io.reactivex.Single<SellFasterState> getSellFasterAd(long adId) {
        // The category lookup runs only after the zip succeeds, because it needs the ad's category
        // id; a failure in any zipped source or in the lookup fails the whole Single.
        io.reactivex.Single<SellFasterState> single = loadAdData(adId).flatMap(new io.reactivex.functions.Function<SellFasterState, io.reactivex.Single<SellFasterState>>() {
            @Override
            public io.reactivex.Single<SellFasterState> apply(final SellFasterState data) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
                // When the state has no ad, a null category id is passed to the repository.
                return categoryRepository.getCategoryById(data.getAd() != null ? data.getAd().getCategoryId() : null)
                        .map(new io.reactivex.functions.Function<CategoryModel, SellFasterState>() {
                            @Override
                            public SellFasterState apply(CategoryModel it) {
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                                // The state built by the zip is changed in place and returned, not
                                // copied.
                                data.setCategory(it);
                                return data;
                            }
                        });
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "getAdData(adId)\n        \u2026      }\n                }");
        return single;
    }

    @Override
    public io.reactivex.Single<ServiceSelection> getSellFasterOffer(long adId, CouponModel coupon, List<ServiceModel> selectedServices) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedServices, "selectedServices");
        // With no coupon, a null code is sent.
        io.reactivex.Single single = serviceRepository.fetchServices(adId, coupon != null ? coupon.getCode() : null)
                .map(new io.reactivex.functions.Function<List<ServiceModel>, ServiceSelection>() {
                    @Override
                    public ServiceSelection apply(List<ServiceModel> it) {
                        // required services first
                        final List sortedServices = kotlin.collections.CollectionsKt.sortedWith((Iterable) it, new Comparator<ServiceModel>() {
                            @Override
                            public int compare(ServiceModel o, ServiceModel o1) {
                                return kotlin.comparisons.ComparisonsKt.compareValues(o1.getRequired(), o.getRequired());
                            }
                        });
                        long totalCost = 0L;
                        for (Object sortedService : sortedServices) {
                            final ServiceModel service = (ServiceModel) sortedService;
                            if (service.getRequired()) {
                                totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(service);
                            } else  {
                                // indexOf relies on ServiceModel.equals to match a freshly fetched
                                // service to the user's earlier choice; an unmatched optional
                                // service adds nothing and keeps its own selected count.
                                final int index = selectedServices.indexOf(service);
                                if (index < 0) {
                                    continue;
                                }
                                final ServiceModel selectedService = selectedServices.get(index);
                                // Example: required R at 100, optional X at 20 selected with count
                                // 3, and optional Y not selected gives 100 + 20 * 3 = 160.
                                totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(service) *
                                        selectedService.getSelectedCount();
                                // Copying the count onto the freshly fetched service carries the
                                // user's choice into the returned list.
                                service.setSelectedCount(selectedService.getSelectedCount());
                            }
                        }
                        return new ServiceSelection(sortedServices, totalCost);
                    }
                });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "serviceRepository\n      \u2026inCost)\n                }");
        return single;
    }

    private io.reactivex.Single<SellFasterState> loadAdData(long adId) {
        io.reactivex.Single single = io.reactivex.Single.zip(
                PaymentRepository.fetchServices$default(serviceRepository, adId, null, 2, null),
                adRepository.getAdFullInfo(adId),
                loadTermsPages(),
                AdDataCombiner.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(\n            \u2026     }\n                })");
        return single;
    }

    private io.reactivex.Single<List<PageModel>> loadTermsPages() {
        // Fetches the two terms pages by their URL slugs; onErrorResumeNext swaps a failure for
        // the Single that EmptyPagesOnError supplies, so a page error need not fail the whole
        // screen load.
        io.reactivex.Single single = pageRepository.getPagesByUrls(kotlin.collections.CollectionsKt.listOf("terms-of-use", "terms-of-paid-services"))
                .map(PageListPassThrough.INSTANCE)
                .onErrorResumeNext(EmptyPagesOnError.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "pageRepository\n         \u2026del>())\n                }");
        return single;
    }
}
