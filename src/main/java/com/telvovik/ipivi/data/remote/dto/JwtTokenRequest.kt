/*
 * Open so that subclasses inherit token, which is sent under the JSON key token.
 */
package com.telvovik.ipivi.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Base of messenger requests that carry the user's JWT.
 */
open class JwtTokenRequest {
    @SerializedName("token")
    var token: String? = null
}
