package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Class wrapper for API response
 */
data class ListResponse<LIST_TYPE, ERROR_TYPE>(
    @SerializedName("data") var data: List<LIST_TYPE> = emptyList()
) : BaseResponse<ERROR_TYPE>()
