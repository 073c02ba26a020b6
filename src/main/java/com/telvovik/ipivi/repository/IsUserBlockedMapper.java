/*
 * Validates an isUserBlocked reply with ResponseValidator.verifyMessengerResponse and passes its
 * body on unchanged, so BlockedUserRepository.isUserBlocked emits the IsUserBlockedResponse
 * itself.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

final class IsUserBlockedMapper<T, R> implements Function {
    public static final IsUserBlockedMapper INSTANCE = new IsUserBlockedMapper();

    IsUserBlockedMapper() {
    }

    public final IsUserBlockedResponse apply(Response<IsUserBlockedResponse> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        ResponseValidator.verifyMessengerResponse(response);
        // A null body here makes the Single fail with a NullPointerException, because RxJava map
        // rejects null results.
        return (IsUserBlockedResponse) response.body();
    }

    @Override
    public Object apply(Object response) {
        return apply((Response) response);
    }
}
