/*
 * Adds location-expansion query parameters to ad and favorite GET requests, and passes every other
 * request on unchanged.
 */
package com.telvovik.ipivi.network.geocode.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class LocationExpandInterceptor : Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url().encodedPath() ?: ""
        val method = request.method()?.lowercase() ?: ""

        // Ad and favorite GET requests ask the server to expand the location
        if (method == "get" && (
                        url.contains("ad/") and !url.contains("additional-attributes") and !url.contains("partners") and !url.contains("ad/search/hints")
                                || url.contains("favorite/")
                        )) {
            // For example, GET /api/ad/42 becomes
            // /api/ad/42?expand=location&fields=*,location.name, while /api/ad/search/hints is
            // left as is. Because infix and binds tighter than ||, any favorite/ path qualifies.
            val newUrl = request.url().newBuilder()
                    .addQueryParameter("expand", "location")
                    .addQueryParameter("fields", "*,location.name")
                    .build()
            request = request.newBuilder()
                    .url(newUrl)
                    .build()
        }

        val response = chain.proceed(request)
        return response
    }
}
