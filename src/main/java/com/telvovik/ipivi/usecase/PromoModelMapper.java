/*
 * Stateless RxJava mapper, shared through INSTANCE, that converts a Long into a
 * RemoteConfigPromoModel by delegating to PromoCodes.toModel. A null input throws before the
 * conversion.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.mapper.PromoCodes;
import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PromoModelMapper<T, R> implements Function<Long, RemoteConfigPromoModel> {
    public static final PromoModelMapper INSTANCE = new PromoModelMapper<>();

    @Override
    public final RemoteConfigPromoModel apply(Long it) {

        Intrinsics.checkParameterIsNotNull(it, "it");
        return PromoCodes.toModel(it);

    }
}
