/*
 * Zero-argument function used as the lazy initializer for ActiveServiceActivity's adapter. Each
 * invoke builds a new ActiveServicesAdapter over an empty mutable list with the flag true.
 */
package com.telvovik.ipivi.ui.active_services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceAdapterFactory extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every activity; each activity's lazy calls it
     * at most once.
     */
    public static final ServiceAdapterFactory INSTANCE = new ServiceAdapterFactory();

    ServiceAdapterFactory() {
        super(0);
    }

    public final ActiveServicesAdapter invoke() {
        return new ActiveServicesAdapter(new java.util.ArrayList<>(), true);
    }
}
