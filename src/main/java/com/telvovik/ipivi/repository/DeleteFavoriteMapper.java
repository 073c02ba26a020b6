/*
 * Maps the response of a delete call to a Boolean without reading its body. A 2xx status yields
 * true; any other status goes to ErrorHandler2.throwForStatusCode and yields false only if that
 * call returns.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

final class DeleteFavoriteMapper<T, R> implements Function<Response<ListResponse<Object, BasicError>>, Boolean> {
    public static final DeleteFavoriteMapper INSTANCE = new DeleteFavoriteMapper();

    public final boolean isSuccessful(Response<ListResponse<Object, BasicError>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (!((Response)result).isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(((Response)result).code());
        }

        return ((Response)result).isSuccessful();
    }

    @Override
    public Boolean apply(Response<ListResponse<Object, BasicError>> result) {
        return isSuccessful(result);
    }
}
