/*
 * Request body whose Gson keys are token and data, with both fields defaulting to empty strings.
 */
package com.telvovik.ipivi.data.model.billing

import com.google.gson.annotations.SerializedName

data class CheckSubscriptionRequest(

    @SerializedName("token")
    var token: String = "",

    @SerializedName("data")
    var jsonObj: String = ""
) {
}
