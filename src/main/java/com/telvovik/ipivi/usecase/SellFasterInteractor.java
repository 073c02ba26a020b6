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
        j.w.d.j_2.b(sessionKeeperService, "sessionKeeperService");
        j.w.d.j_2.b(serviceRepository, "serviceRepository");
        j.w.d.j_2.b(adRepository, "adRepository");
        j.w.d.j_2.b(pageRepository, "pageRepository");
        j.w.d.j_2.b(categoryRepository, "categoryRepository");
        this.sessionKeeper = sessionKeeperService;
        this.serviceRepository = serviceRepository;
        this.adRepository = adRepository;
        this.pageRepository = pageRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public String getSessionToken() {
        return sessionKeeper.getAuthToken();
    }

    @Override
    public h.a.m_2<SellFasterState> getSellFasterAd(long adId) {
        // Once the ad data arrives, the category is looked up and set on that same state object,
        // which is then emitted.
        h.a.m_2<SellFasterState> single = loadAdData(adId).a(new h.a.u.h_2<SellFasterState, h.a.m_2<SellFasterState>>() {
            @Override
            public h.a.m_2<SellFasterState> apply(final SellFasterState data) {
                j.w.d.j_2.b(data, "data");
                // A state without an ad asks for the category with a null id rather than skipping
                // the lookup.
                return categoryRepository.getCategoryById(data.getAd() != null ? data.getAd().getCategoryId() : null)
                        .d(new h.a.u.h_2<CategoryModel, SellFasterState>() {
                            @Override
                            public SellFasterState apply(CategoryModel it) {
                                j.w.d.j_2.b(it, "it");
                                data.setCategory(it);
                                return data;
                            }
                        });
            }
        });
        j.w.d.j_2.a(single, "getAdData(adId)\n        \u2026      }\n                }");
        return single;
    }

    @Override
    public h.a.m_2<ServiceSelection> getSellFasterOffer(long adId, CouponModel coupon, List<ServiceModel> selectedServices) {
        j.w.d.j_2.b(selectedServices, "selectedServices");
        // A null coupon fetches services with a null code.
        h.a.m_2 single = serviceRepository.fetchServices(adId, coupon != null ? coupon.getCode() : null)
                .d(new h.a.u.h_2<List<ServiceModel>, ServiceSelection>() {
                    @Override
                    public ServiceSelection apply(List<ServiceModel> it) {
                        // required services first
                        final List sortedServices = j.s.i_2.a((Iterable) it, new Comparator<ServiceModel>() {
                            @Override
                            public int compare(ServiceModel o, ServiceModel o1) {
                                return j.t.a_2.a(o1.getRequired(), o.getRequired());
                            }
                        });
                        // Required services are always charged once; an optional service is
                        // charged only if it is in selectedServices, times its selected count.
                        // Example: required cost 100, optional cost 50 selected twice gives 100 +
                        // 50 * 2 = 200.
                        long totalCost = 0L;
                        for (Object sortedService : sortedServices) {
                            final ServiceModel service = (ServiceModel) sortedService;
                            if (service.getRequired()) {
                                totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(service);
                            } else  {
                                final int index = selectedServices.indexOf(service);
                                if (index < 0) {
                                    // Optional services that were not chosen add nothing and keep
                                    // the count they were fetched with.
                                    continue;
                                }
                                final ServiceModel selectedService = selectedServices.get(index);
                                totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(service) *
                                        selectedService.getSelectedCount();
                                // Copies the chosen count onto the freshly fetched service so the
                                // returned list reflects the current selection.
                                service.setSelectedCount(selectedService.getSelectedCount());
                            }
                        }
                        return new ServiceSelection(sortedServices, totalCost);
                    }
                });
        j.w.d.j_2.a(single, "serviceRepository\n      \u2026inCost)\n                }");
        return single;
    }

    /**
     * Services are fetched without a coupon code here, so the minimum cost is computed without any
     * coupon.
     */
    private h.a.m_2<SellFasterState> loadAdData(long adId) {
        h.a.m_2 single = h.a.m_2.a(
                PaymentRepository.fetchServices$default(serviceRepository, adId, null, 2, null),
                adRepository.getAdFullInfo(adId),
                loadTermsPages(),
                AdDataCombiner.INSTANCE);
        j.w.d.j_2.a(single, "Single.zip(\n            \u2026     }\n                })");
        return single;
    }

    /**
     * Page errors become an empty list, so missing terms pages do not stop the ad data from
     * loading.
     */
    private h.a.m_2<List<PageModel>> loadTermsPages() {
        h.a.m_2 single = pageRepository.getPagesByUrls(j.s.i_2.c("terms-of-use", "terms-of-paid-services"))
                .d(PageListPassThrough.INSTANCE)
                .e(EmptyPagesOnError.INSTANCE);
        j.w.d.j_2.a(single, "pageRepository\n         \u2026del>())\n                }");
        return single;
    }
}
