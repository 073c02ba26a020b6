/*
 * Gson model of a server error, read from the JSON keys code and message.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
}
