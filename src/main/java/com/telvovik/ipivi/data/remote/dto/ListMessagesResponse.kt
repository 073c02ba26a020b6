/*
 * Gson-mapped response whose "messages" JSON array is read into a list of MessageDto.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ListMessagesResponse(
    @SerializedName("messages")
    val messages: List<MessageDto>
) : MessengerResponse()
