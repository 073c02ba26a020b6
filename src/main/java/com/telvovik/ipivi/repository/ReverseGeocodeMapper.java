/*
 * Converts one reverse-geocode DTO into a GeoLocationModel, together with the coordinates the
 * lookup was made for.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.GeoLocationMapper;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.remote.dto.geo_location.ReverseGeocodeDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ReverseGeocodeMapper<T, R> implements Function<ReverseGeocodeDto, GeoLocationModel> {
    /**
     * These per-request coordinates are passed to GeoLocationMapper, which is why this mapper is
     * created per call rather than shared.
     */
    final double latitude;
    final double longitude;

    ReverseGeocodeMapper(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final GeoLocationModel apply(ReverseGeocodeDto it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return GeoLocationMapper.toReverseGeoLocationModel(it, this.latitude, this.longitude);
    }
}
