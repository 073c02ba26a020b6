/*
 * Search criteria nested under "search" in SearchAdsRequest; every field defaults to null, prices
 * are sent as strings, and Kotlin names differ from the JSON keys, for example query is sent as
 * "name".
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchDto(
    @SerializedName("name")
    val query: String? = null,
    @SerializedName("category_id")
    val categoryId: Long? = null,
    @SerializedName("location_id")
    val arrayIdLocations: List<Int>? = null,
    @SerializedName("cost_from")
    val priceFrom: String? = null,
    @SerializedName("cost_to")
    val priceTo: String? = null,
    @SerializedName("range")
    val range: Int? = null,
    @SerializedName("filter_ids")
    val filters: List<String>? = null,
):Serializable
