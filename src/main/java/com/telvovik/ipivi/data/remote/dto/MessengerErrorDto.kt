/*
 * Error body from the messaging API; all three fields are nullable, so any of them may be absent
 * from the JSON and stays null.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MessengerErrorDto(
    @SerializedName("message")
    val message: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Int?
)
