/*
 * Converts a remote-config Long into a price for screen type 1 through
 * LevelMultipliers.toScreenTypes1, as the map step for GooglePlayBillingRepository.getPrice.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.LevelMultipliers;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ScreenTypeOneMapper<T, R> implements Function<Long, Double> {
    public static final ScreenTypeOneMapper instance = new ScreenTypeOneMapper();

    ScreenTypeOneMapper() {
    }

    @Override
    public Double apply(Long it) {
        return Double.valueOf(map(it));
    }

    public final double map(Long it) {
        // A null input throws before any conversion.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return LevelMultipliers.toScreenTypes1(it);
    }
}
