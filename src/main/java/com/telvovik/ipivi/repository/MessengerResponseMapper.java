/*
 * Converts a messenger response into true once ResponseValidator.verifyMessengerResponse has
 * returned. The result never depends on the body, so any failure must surface as an exception from
 * that call.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.MessengerResponse;
import com.telvovik.ipivi.util2.ResponseValidator;

import io.reactivex.functions.Function;
import retrofit2.Response;

final class MessengerResponseMapper implements Function<Response<MessengerResponse>, Boolean> {
    public static final MessengerResponseMapper INSTANCE = new MessengerResponseMapper();

    @Override
    public Boolean apply(Response<MessengerResponse> it) {
        ResponseValidator.verifyMessengerResponse(it);
        return true;
    }
}
