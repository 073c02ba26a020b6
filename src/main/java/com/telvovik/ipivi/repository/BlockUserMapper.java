/*
 * Validates the Retrofit response of a block-users request and turns it into a Boolean for an
 * RxJava map step.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.data.remote.dto.MessengerResponse;
import com.telvovik.ipivi.util2.ResponseValidator;

import io.reactivex.functions.Function;
import retrofit2.Response;

final class BlockUserMapper<T, R> implements Function<Response<MessengerResponse>, Boolean> {
    public static final BlockUserMapper INSTANCE = new BlockUserMapper();

    /**
     * It never returns false: the result is true as soon as verifyMessengerResponse returns, so a
     * caller sees either true or an error.
     */
    public final boolean checkResponse(Response<MessengerResponse> it) {
        ResponseValidator.verifyMessengerResponse(it);
        return true;
    }

    @Override
    public Boolean apply(Response<MessengerResponse> it) {
        return checkResponse(it);
    }
}
