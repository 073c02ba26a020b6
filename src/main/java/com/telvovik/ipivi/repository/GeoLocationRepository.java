package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.GeocodeService;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Geocoding lookups through GeocodeService. Mappers turn the replies into GeoLocationModel values.
 */
public final class GeoLocationRepository {

    private final GeocodeService remoteApi;

    public GeoLocationRepository(GeocodeService remoteApi) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        this.remoteApi = remoteApi;
    }

    /**
     * The coordinates also go to ReverseGeocodeMapper, so the model keeps the requested point. For
     * example, latitude 52.5 and longitude 13.4 are sent as "13.4,52.5".
     */
    public final Single<GeoLocationModel> reverseGeocode(double latitude, double longitude) {
        // the location is sent as "longitude,latitude"; the bit mask 3 leaves the first two arguments at their defaults
        Single<GeoLocationModel> map = GeocodeService.DefaultImpls.reverseGeocode$default(remoteApi, null, null, longitude + "," + latitude, 3, null).map(new ReverseGeocodeMapper(latitude, longitude));
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.reverseSearchF…ude, longitude)\n        }");
        return map;
    }

    public final Single<List<GeoLocationModel>> searchPlaces(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Mask 62 is binary 111110. Bits one to five leave the five arguments after query at their
        // defaults, and bit zero is clear, so query is used.
        Single<List<GeoLocationModel>> map = GeocodeService.DefaultImpls.findAddressCandidates$default(remoteApi, query, null, null, null, null, null, 62, null).map(SearchPlacesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.searchForPlace…ocationModel()}\n        }");
        return map;
    }

    public static final class Marker {
        private Marker() {}

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Marker(null);
    }
}
