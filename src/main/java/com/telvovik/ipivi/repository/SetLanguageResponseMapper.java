/*
 * Turns the response to a language change request into true once the status code, the body and any
 * error body have been checked. The body's data is never read. Only ErrorHandler2,
 * ResponseValidator.requireSuccess and the Gson-parsed error body decide whether apply throws.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.SetLanguageResponse;
import com.telvovik.ipivi.util2.ResponseValidator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;

final class SetLanguageResponseMapper implements Function<Response<ListResponse<SetLanguageResponse, BasicError>>, Boolean> {
    public static final SetLanguageResponseMapper INSTANCE = new SetLanguageResponseMapper();

    @Override
    public Boolean apply(Response<ListResponse<SetLanguageResponse, BasicError>> it) throws IOException {
        // The status code is reported through ErrorHandler2 first; the body checks that follow
        // still run if that call returns.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        // Neither body nor error body present means there is nothing to check, so this throws an
        // unchecked exception.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            ListResponse<SetLanguageResponse, BasicError> body = it.body();
            if (body != null) {
                ResponseValidator.requireSuccess(body);
            }
        }
        if (it.errorBody() != null) {
            // Gson needs BaseResponse<BasicError> as a runtime parameterized type to read the
            // error list with its element type.
            Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = it.errorBody();
            // string() consumes the error stream; a read failure propagates as the IOException
            // declared by apply.
            BaseResponse<BasicError> responseBase =
                    new Gson().fromJson(errorBody != null ? errorBody.string() : null, rt);
            ErrorHandler2.INSTANCE.throwForErrorList(responseBase.getError());
            // throwForErrorList never returns normally
            throw null;
        }
        // Reaching this line means no check threw; the SetLanguageResponse payload itself is
        // ignored.
        return true;
    }
}
