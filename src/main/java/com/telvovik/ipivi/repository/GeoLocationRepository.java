/*
 * Wraps GeocodeService for two lookups: turning coordinates into one GeoLocationModel, and turning
 * a text query into a list of candidate locations. Both requests carry the code of
 * Language.currentLanguage() in lower case. Each raw DTO is converted through GeoLocationMapper by
 * a mapper applied with Single.map.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.GeocodeService;
import com.telvovik.ipivi.util.CountryInfo;
import com.telvovik.ipivi.util.Language;
import java.util.Locale;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GeoLocationRepository {

    private final GeocodeService remoteApi;

    public GeoLocationRepository(GeocodeService remoteApi) {
        Intrinsics.checkParameterIsNotNull(remoteApi, "remoteApi");
        this.remoteApi = remoteApi;
    }

    /**
     * The coordinates also go to ReverseGeocodeMapper, so the model is built with the caller's own
     * latitude and longitude. For example, latitude 50.45 and longitude 30.5 are sent as
     * "30.5,50.45".
     */
    public final Single<GeoLocationModel> reverseGeocode(double latitude, double longitude) {
        // the location is sent as "longitude,latitude"; format and language are the service's defaults
        Single<GeoLocationModel> map = remoteApi.reverseSearchForPlacesRequest("pjson", Language.currentLanguage().getCode().toLowerCase(Locale.getDefault()), longitude + "," + latitude).map(new ReverseGeocodeMapper(latitude, longitude));
        Intrinsics.checkExpressionValueIsNotNull(map, "remoteApi.reverseSearchF…ude, longitude)\n        }");
        return map;
    }

    /**
     * Lower-casing uses the device's default locale, and the country code from CountryInfo is sent
     * with every query.
     */
    public final Single<List<GeoLocationModel>> searchPlaces(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // The arguments after query are the service's defaults.
        Single<List<GeoLocationModel>> map = remoteApi.searchForPlacesRequest(query, "PlaceName,Type,Place_Addr,City,Region", "3", Language.currentLanguage().getCode().toLowerCase(Locale.getDefault()), CountryInfo.INSTANCE.getCountryCode(), "pjson").map(SearchPlacesMapper.INSTANCE);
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
