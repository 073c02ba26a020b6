/*
 * Paged ad search request: page defaults to 1, sort to the publication-date server value and
 * expand to "location", while the filters ride in searchDto and perPage stays null unless set.
 */
package com.telvovik.ipivi.data.remote.dto

import com.telvovik.ipivi.data.model.filter.SortBy
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Declared Serializable, so the nested SearchDto must be Serializable too, or serializing a
 * request with a non-null searchDto would fail.
 */
data class SearchAdsRequest (
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("search")
    val searchDto: SearchDto? = null,
    @SerializedName("sort")
    val sort: String? = SortBy.SORT_BY_DATE_OF_PUBLICATION.serverValue,
    @SerializedName("per-page")
    val perPage: Int? = null,
    @SerializedName("expand")
    val expand: String = "location"
): Serializable
