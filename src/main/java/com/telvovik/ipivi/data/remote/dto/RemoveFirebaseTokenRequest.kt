/*
 * Request body that carries the Firebase token under the JSON key "firebase".
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RemoveFirebaseTokenRequest(
    @SerializedName("firebase")
    val firebaseToken: String
)
