/*
 * Maps the country code taken from a fixed flavor string to that country's map data: a center
 * point, a bounding box and an ISO alpha-3 code. Each lookup recomputes the code and matches it
 * against four known codes, with a zero location, zero-size bounds and an empty code for any
 * other.
 */
package com.telvovik.ipivi.util

import com.telvovik.ipivi.data.model.GeoLocationModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

object CountryInfo {

    // The country code is the part of the flavor name after "swapix_"
    fun getCountryCode(): String = "swapix_pl".substring(7).uppercase(Locale.getDefault())

    /**
     * Worked case: "swapix_pl".substring(7) is "pl", upper-cased to "PL", so this lookup and the
     * two below take their PL branch.
     */
    fun getGeoLocation() = when (getCountryCode()) {
        "CA" -> GeoLocationModel(45.4112, -75.6981)
        "MM" -> GeoLocationModel(19.745, 96.12972)
        "PL" -> GeoLocationModel(52.2298, 21.0118)
        "NG" -> GeoLocationModel(9.05785, 7.49508)
        else -> GeoLocationModel(0.0, 0.0)
    }

    fun getCountryBounds() = when (getCountryCode()) {
        "CA" -> LatLngBounds(LatLng(41.6765559, -141.0018700), LatLng(83.6380999, -50.9766000))
        "MM" -> LatLngBounds(LatLng(9.4518000, 92.1718080), LatLng(28.5478351, 101.1702717))
        "PL" -> LatLngBounds(LatLng(49.0020250, 14.1228641), LatLng(54.9054761, 24.1458931))
        "NG" -> LatLngBounds(LatLng(4.1821001, 2.6769320), LatLng(13.8856449, 14.6779820))
        else -> LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    }

    fun getAlpha3Code() = when (getCountryCode()) {
        "CA" -> "CAN"
        "MM" -> "MMR"
        "PL" -> "POL"
        "NG" -> "NGA"
        else -> ""
    }
}
