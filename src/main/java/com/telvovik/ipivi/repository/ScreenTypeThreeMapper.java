/*
 * Converts a remote-config Long into a price for screen type 3 through
 * LevelMultipliers.toScreenTypes3, as the map step for
 * GooglePlayBillingRepository.getSecondVariantPrice.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.LevelMultipliers;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ScreenTypeThreeMapper<T, R> implements Function<Long, Double> {
    public static final ScreenTypeThreeMapper instance = new ScreenTypeThreeMapper();

    ScreenTypeThreeMapper() {
    }

    @Override
    public Double apply(Long it) {
        return Double.valueOf(map(it));
    }

    public final double map(Long it) {
        // A null input throws before any conversion.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return LevelMultipliers.toScreenTypes3(it);
    }
}
