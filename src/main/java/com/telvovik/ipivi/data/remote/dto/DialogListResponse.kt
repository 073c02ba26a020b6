/*
 * Wraps a channel id with the list of dialogs, each parsed as DialogDto.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DialogListResponse(
    @SerializedName("channelId") val channelId: String,
    @SerializedName("dialogs") val dialogs: List<DialogDto>
) : MessengerResponse()
