/*
 * Checks the reply to a complaint post and, if no check throws, returns true together with the
 * request that was sent. It checks the HTTP status, requires a body or an error body, checks the
 * body code, and then parses any error body and passes its errors on.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.api.ErrorHandler2.INSTANCE as ErrorHandler
import com.telvovik.ipivi.data.remote.dto.BaseResponse
import com.telvovik.ipivi.data.remote.dto.BasicError
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest
import com.telvovik.ipivi.data.remote.dto.ListResponse
import com.telvovik.ipivi.util2.checkResponseBodyCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Function
import retrofit2.Response

internal class CreateComplaintMapper(val request: CreateComplaintRequest) :
    Function<Response<ListResponse<Unit, BasicError>>, Pair<Boolean, CreateComplaintRequest>> {
    override fun apply(resp: Response<ListResponse<Unit, BasicError>>): Pair<Boolean, CreateComplaintRequest> {
        // A 304 gets no special handling here; any non-success code goes to throwForStatusCode.
        if (!resp.isSuccessful) ErrorHandler.throwForStatusCode(resp.code())

        if (resp.body() == null && resp.errorBody() == null)
            throw RuntimeException("Response body is null")

        if (resp.body() != null) {
            val body = resp.body()
            body?.checkResponseBodyCode()
        }

        if (resp.errorBody() != null) {
            val τ = TypeToken.getParameterized(
                BaseResponse::class.java,
                BasicError::class.java
            ).type
            // string() reads the error stream once; the parsed error goes to throwForErrorList.
            val errorResp = Gson().fromJson<BaseResponse<BasicError>>(resp.errorBody()?.string(), τ)
            ErrorHandler.throwForErrorList(errorResp.error)
        }
        // The only value returned is true, so failures can surface only as exceptions from the
        // checks above.
        return Pair(true, request)
    }
}
