/*
 * Checks the password-recovery Retrofit response and reports success as true. validate runs the
 * usual sequence of status check, body validation and error-body parsing, with BasicError items.
 * apply only boxes its result for RxJava's map.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.PasswordRecoveryResponse;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

final class PasswordRecoveryMapper<T, R> implements Function<Response<ListResponse<PasswordRecoveryResponse, BasicError>>, Boolean> {
    public static final PasswordRecoveryMapper INSTANCE = new PasswordRecoveryMapper();

    /**
     * Either returns true or throws. It never yields false, so callers learn of a failure only
     * through an error.
     */
    public final boolean validate(Response<ListResponse<PasswordRecoveryResponse, BasicError>> response) throws Exception {
        if (!response.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
        }
        // A successful reply with no content fails here, even though the data is never read.
        if (response.body() == null && response.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (response.body() != null) {
            BaseResponse body = response.body();
            if (body != null) {
                ResponseValidator.checkBody(body);
            }
        }
        if (response.errorBody() != null) {
            Type type = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = response.errorBody();
            BaseResponse error = (BaseResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
            ErrorHandler2.INSTANCE.throwForErrorList(error.getError());
            // throwError never returns normally
            throw null;
        }
        // The data items are never read: any body that passes ResponseValidator counts as success.
        return true;
    }

    @Override
    public Boolean apply(Response<ListResponse<PasswordRecoveryResponse, BasicError>> response) throws Exception {
        return validate(response);
    }
}
