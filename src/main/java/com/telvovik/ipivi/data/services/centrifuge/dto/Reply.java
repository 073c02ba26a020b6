/*
 * Generic Gson envelope holding an id, an error and a typed result; Error here is this package's
 * class, not java.lang.Error.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto;

import com.google.gson.annotations.SerializedName;

public class Reply<T> {

    public static final int NOT_DIRECT_REPLY_ID = -1;

    @SerializedName("id")
    public int id = NOT_DIRECT_REPLY_ID;

    @SerializedName("error")
    public Error error;

    @SerializedName("result")
    public T result;
}
