/*
 * Request body naming an ad and a user, extending JwtTokenRequest.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GetDialogsMessagesRequest(
    @SerializedName("adId") val adId: Long,
    @SerializedName("userId") val userId: Int
) : JwtTokenRequest()
