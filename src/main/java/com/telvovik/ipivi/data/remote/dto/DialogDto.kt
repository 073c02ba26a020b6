/*
 * Holds one dialog summary read by Gson, each JSON key bound to a property by its SerializedName.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null; the JSON key dialogId is read into id.
 */
data class DialogDto(
    @SerializedName("dialogId") val id: Long?,
    @SerializedName("adId") val adId: Long?,
    @SerializedName("adName") val adName: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("countNew") val countNew: Long?,
    @SerializedName("isBanned") val isBanned: Boolean?,
    @SerializedName("isOnline") val isOnline: Boolean?,
    @SerializedName("adUserId") val adUserId: Long?,
    @SerializedName("userId") val userId: Long?,
    @SerializedName("userName") val userName: String?,
    @SerializedName("userPhoto") val userPhoto: String?,
    @SerializedName("dialogStatus") val dialogStatus: Long?,
    @SerializedName("date") val date: Long?
)
