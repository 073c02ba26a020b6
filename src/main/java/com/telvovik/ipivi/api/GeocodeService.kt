/*
 * Declares two Retrofit GET endpoints that return RxJava2 Singles parsed by Gson: an address
 * search that returns candidate places, and a reverse lookup from a location to an address.
 * Callers get an instance from createService. Its OkHttp client first passes every request through
 * a connection-check interceptor that is fed by the given ConditionChecker. Language and country
 * defaults are computed on each call that leaves them out.
 */
package com.telvovik.ipivi.api

import com.telvovik.ipivi.network.geocode.interceptor.ConnectionCheckInterceptor
import com.telvovik.ipivi.service2.ConditionChecker
import com.telvovik.ipivi.data.remote.dto.geo_location.FindAddressCandidatesDto
import com.telvovik.ipivi.data.remote.dto.geo_location.ReverseGeocodeDto
import com.telvovik.ipivi.util.CountryInfo
import com.telvovik.ipivi.util.Language

import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import okhttp3.OkHttpClient

import com.google.gson.GsonBuilder

import java.util.Locale
import java.util.concurrent.TimeUnit

interface GeocodeService {

    /**
     * Only location must be supplied, because the other query values have defaults.
     */
    @GET("reverseGeocode?")
    fun reverseSearchForPlacesRequest(
            @Query("f") returnFormat: String = "pjson",
            @Query("langCode") langCode: String = Language.currentLanguage().code.lowercase(Locale.getDefault()),
            @Query("location") lonLat: String
    ): Single<ReverseGeocodeDto>

    @GET("findAddressCandidates?")
    fun searchForPlacesRequest(
            @Query("singleLine") addressString: String,
            @Query("outFields") outFields: String = "PlaceName,Type,Place_Addr,City,Region",
            @Query("maxLocations") maxLocations: String = "3",
            @Query("langCode") serverLanguageCode: String = Language.currentLanguage().code.lowercase(Locale.getDefault()),
            @Query("CountryCode") countryCode: String = CountryInfo.getCountryCode(),
            @Query("f") returnFormat: String = "pjson"
    ): Single<FindAddressCandidatesDto>


    companion object {

        fun createService(internetConnectionService: ConditionChecker): GeocodeService {

            // Both connecting and reading may take up to 120 seconds before the call fails.
            val okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(ConnectionCheckInterceptor(internetConnectionService))
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build()

            // The base URL comes from the backend.url system property with geocode/ appended. If
            // the property is unset, the fixed public geocode server is used. Either way it ends
            // in a slash, so relative paths such as reverseGeocode resolve under it.
            val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url")?.plus("geocode/") ?: "https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

            return retrofit.create(GeocodeService::class.java)
        }

    }
}
