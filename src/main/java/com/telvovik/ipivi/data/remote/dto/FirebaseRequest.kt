/*
 * Request body sending a Firebase token under the JSON key firebase.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FirebaseRequest(
    @SerializedName("firebase") val firebaseToken: String
)
