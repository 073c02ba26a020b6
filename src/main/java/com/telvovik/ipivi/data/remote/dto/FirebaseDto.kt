/*
 * Maps a JSON object holding a Firebase token with its id, user_id, created_at and updated_at, all
 * nullable.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FirebaseDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("token") val token: String?,
    @SerializedName("created_at") val createdAt: Int?,
    @SerializedName("updated_at") val updatedAt: Int?,
    @SerializedName("user_id") val userId: Int?
)
