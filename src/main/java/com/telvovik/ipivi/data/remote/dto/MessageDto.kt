/*
 * Gson model of one chat message as the server sends it, with createdAt kept as a raw Long and
 * type and contentType left as an unmapped String and Int.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MessageDto(
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("messageId")
    val messageId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("contentType")
    val contentType: Int
)
