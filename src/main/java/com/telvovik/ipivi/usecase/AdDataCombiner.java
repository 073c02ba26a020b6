/*
 * Merges the three results that SellFasterInteractor.loadAdData zips together (the services list,
 * the full ad info and the terms pages) into one SellFasterState. Required services are moved to
 * the front, and the minimum cost is the sum of the required services' costs.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.ui.sell_faster.data.SellFasterState;
import com.telvovik.ipivi.util3.CouponDiscountCalculator;

import java.util.Comparator;
import java.util.List;

final class AdDataCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {

    public static final AdDataCombiner INSTANCE = new AdDataCombiner<>();

    public final SellFasterState combine(List<ServiceModel> listService, AdFullInfoModel adFullInfo, List<PageModel> conditionPages) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listService, "listService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adFullInfo, "adFullInfo");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(conditionPages, "conditionPages");
        // required services first
        final List sortedServices = kotlin.collections.CollectionsKt.sortedWith((Iterable) listService, new Comparator<ServiceModel>() {
            @Override
            public int compare(ServiceModel o, ServiceModel o1) {
                // The arguments are swapped so true sorts before false; sortedWith is stable, so
                // services keep their input order within each group.
                return kotlin.comparisons.ComparisonsKt.compareValues(o1.getRequired(), o.getRequired());
            }
        });
        long totalCost = 0L;
        for (Object sortedService : sortedServices) {
            final ServiceModel service = (ServiceModel) sortedService;
            // Example: A required at cost 100, B optional at 50, C required at 30 gives the order
            // A, C, B and a minCost of 130; optional services never count here.
            if (service.getRequired()) {
                totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(service);
            }
        }
        SellFasterState data = new SellFasterState();
        data.setAd(adFullInfo);
        data.setServices(sortedServices);
        data.setMinCost(totalCost);
        data.setPages(conditionPages);
        return data;
    }

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        // Single.zip passes untyped values in source order: services list, ad info, pages list.
        return combine((List) o, (AdFullInfoModel) o1, (List) o2);
    }
}
