/*
 * Checks API responses and hands failures to ErrorHandler2. Retrofit and OkHttp responses are
 * first checked by HTTP status code. A body is then taken, either the normal body or the error
 * body parsed with Gson, and checked through its success flag or status field. The JvmName
 * annotations give Java callers a ResponseValidator class and different method names from the
 * Kotlin ones.
 */
@file:JvmName("ResponseValidator")

package com.telvovik.ipivi.util2

import com.telvovik.ipivi.api.ErrorHandler2.INSTANCE as ErrorHandler2
import com.telvovik.ipivi.error.ApiException
import com.telvovik.ipivi.data.remote.dto.BaseResponse
import com.telvovik.ipivi.data.remote.dto.BasicError
import com.telvovik.ipivi.data.remote.dto.MessengerResponse

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import okhttp3.Response
import okhttp3.ResponseBody

@Throws(ApiException::class)
fun <E> BaseResponse<E>.checkUserBlocked() {
    if (!success) {
        // Only a failed response reaches the handler, which gets the whole error value.
        ErrorHandler2.throwFirstBasicError(error)
    }
}

@JvmName("requireSuccess")
fun <E> BaseResponse<E>.checkResponseBodyCode() {
    if (!success) {
        // Unlike checkUserBlocked, this passes the error value to the list-based handler.
        ErrorHandler2.throwForErrorList(error)
    }
}

/**
 * The same check as requireSuccess, under the names that the form and page mappers call.
 */
fun <E> BaseResponse<E>.checkBody() = checkResponseBodyCode()

/**
 * A further alias that runs the same success check.
 */
fun <E> BaseResponse<E>.verifyBody() = checkResponseBodyCode()

fun <E : MessengerResponse> E.checkResponseBodyCode() {
    // The check runs only when status is non-null, and a null message is passed as an empty
    // string.
    status?.let {
        ErrorHandler2.throwForStatusMessage(it,
            message ?: ""
        )
    }
}

@JvmName("verifyMessengerResponse")
fun <E : MessengerResponse> retrofit2.Response<E>.checkMessengerResponse() {
    if (!isSuccessful) {
        // The status-code handler runs first, and the body checks below run only if it returns.
        ErrorHandler2.throwForStatusCode(code())
    }
    if (body() == null && errorBody() == null)
            throw RuntimeException("Response body is null")
    // Falls back to parsing the error body when no regular body is present
    var responseBody: E? = if (body() != null) body()
    else {
        MessengerResponse::class.java.let {
            val bodyString = errorBody()?.string()
            // The type token is built from the raw MessengerResponse class, so the error body is
            // parsed as MessengerResponse.
            val type = TypeToken.getParameterized(it).type
            Gson().fromJson<E>(bodyString, type)
        }
    }
    // If parsing gives null, the status check is skipped.
    responseBody?.let {
        it.checkResponseBodyCode()
    }

}

@JvmName("requireListBody")
fun <E> retrofit2.Response<List<E>>.checkListResponse() {
    // Only the HTTP status and the presence of a body are checked; list items are not inspected.
    if (!isSuccessful) {
        ErrorHandler2.throwForStatusCode(code())
    }
    if (body() == null && errorBody() == null)
        throw RuntimeException("Response body is null")
}

@Throws(ApiException::class, com.telvovik.ipivi.error.UnknownException::class)
@JvmName("handleUserBlocked")
fun Response.checkUserBlocked(): Response {
    if (!isSuccessful) {
        // string() reads the whole body, so it can be read only once; a missing body becomes an
        // empty string.
        val bodyString = body()?.string() ?: ""
        try {
            if (bodyString.isNotEmpty()) {
                // An anonymous TypeToken subclass keeps the generic BaseResponse<BasicError> type,
                // which Gson needs to fill the error field.
                val type = object : TypeToken<BaseResponse<BasicError>>(){}.type
                val bodyResponse = Gson().fromJson<BaseResponse<BasicError>>(bodyString, type)
                bodyResponse.checkUserBlocked()
            }
        } catch (e: JsonParseException) {
            // Only malformed JSON is caught and logged; an ApiException from the check above
            // leaves this function without building a new response.
            logErrorWithMessage(this, "Error parsing response body: ", e)
        }
        // The original body was consumed above, so it is replaced with a fresh copy
        return newBuilder()
            .body(ResponseBody.create(body()?.contentType(), bodyString.toByteArray())).build()
    }
    // Successful responses pass through with their body unread.
    return this
}
