/*
 * Converts a remote-config Long into a price for screen type 2 through
 * LevelMultipliers.toScreenTypes2, as the map step for
 * GooglePlayBillingRepository.getFirstVariantPrice.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.LevelMultipliers;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ScreenTypeTwoMapper<T, R> implements Function<Long, Double> {
    public static final ScreenTypeTwoMapper instance = new ScreenTypeTwoMapper();

    ScreenTypeTwoMapper() {
    }

    @Override
    public Double apply(Long it) {
        return Double.valueOf(map(it));
    }

    public final double map(Long it) {
        // A null input throws before any conversion.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return LevelMultipliers.toScreenTypes2(it);
    }
}
