/*
 * Turns the response to a test subscription activation into a Boolean for
 * GooglePlayBillingRepository.checkSubscription: true for a successful response, false for status
 * 422.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

final class SubscriptionCheckMapper<T, R> implements Function<Response<ListResponse<Object, BasicError>>, Boolean> {
    public static final SubscriptionCheckMapper instance = new SubscriptionCheckMapper();

    SubscriptionCheckMapper() {
    }

    @Override
    public Boolean apply(Response<ListResponse<Object, BasicError>> result) {
        return Boolean.valueOf(check(result));
    }

    public final boolean check(Response<ListResponse<Object, BasicError>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Returns isSuccessful again, which is always true on this branch.
        if (result.isSuccessful()) {
            return result.isSuccessful();
        }
        // Status 422 yields false instead of going to the error handler.
        if (result.code() != 422) {
            // Any other non-success code goes to the status handler; if that handler returns, the
            // result is false.
            ErrorHandler2.INSTANCE.throwForStatusCode(result.code());
        }
        return false;
    }
}
