/*
 * Carries one dialog with its messages, interlocutor details and image restriction flags, parsed
 * from JSON by Gson as a MessengerResponse subtype.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-nullable, but Gson fills fields by reflection without Kotlin null checks, so
 * an absent key can still leave null.
 */
data class DialogsMessagesDto(
    @SerializedName("dialogId") val dialogId: Int,
    @SerializedName("dialogSid") val dialogSid: String,
    @SerializedName("dialogStatus") val dialogStatus: Int,
    @SerializedName("interlocutorId") val interlocutorId: Int,
    @SerializedName("interlocutorName") val interlocutorName: String,
    @SerializedName("interlocutorPhoto") val interlocutorPhoto: String,
    @SerializedName("messages") val messages: List<MessageDto>,
    @SerializedName("online") val online: Boolean,
    @SerializedName("isBanned") val isBanned: Boolean,
    @SerializedName("adName") val adName: String,
    @SerializedName("imageRestrictedByCount") val imageRestrictedByCount: Boolean,
    @SerializedName("imageRestrictedByAnswer") val imageRestrictedByAnswer: Boolean
) : MessengerResponse()
