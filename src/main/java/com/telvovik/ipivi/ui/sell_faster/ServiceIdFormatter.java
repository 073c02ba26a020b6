/*
 * Turns a service into its numeric id as a string. The presenter's fallback pay path uses it to
 * join service ids into an order id.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.telvovik.ipivi.data.model.ServiceModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ServiceIdFormatter extends Lambda<String> implements kotlin.jvm.functions.Function1<ServiceModel, String> {
    public static final ServiceIdFormatter INSTANCE = new ServiceIdFormatter();

    ServiceIdFormatter() {
        super(1);
    }

    @Override
    public final String invoke(ServiceModel service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        return String.valueOf(service.getId());
    }
}
