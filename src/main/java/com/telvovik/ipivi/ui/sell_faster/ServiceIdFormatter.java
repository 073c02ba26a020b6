package com.telvovik.ipivi.ui.sell_faster;

import com.telvovik.ipivi.data.model.ServiceModel;

import j.w.d.j_2;
import j.w.d.k_2;

/**
 * Has no state, so the single INSTANCE is shared by every caller.
 */
final class ServiceIdFormatter extends k_2<String> implements j.w.c.b_2<ServiceModel, String> {
    public static final ServiceIdFormatter INSTANCE = new ServiceIdFormatter();

    ServiceIdFormatter() {
        super(1);
    }

    @Override
    public final String a(ServiceModel service) {
        j_2.b(service, "service");
        return String.valueOf(service.getId());
    }
}
