/*
 * Gson maps a main slider JSON entry onto this class by its serialized names; any missing field
 * stays null.
 */
package com.telvovik.ipivi.data.remote.dto.sliders

import com.google.gson.annotations.SerializedName

data class MainSliderDto (
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("web_url")
    var web_url: String? = null,

    @SerializedName("app_url")
    var app_url: String? = null,

    @SerializedName("image")
    var image: String? = null
)
