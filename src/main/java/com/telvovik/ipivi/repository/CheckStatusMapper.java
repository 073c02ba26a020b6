/*
 * Converts the Retrofit response of the version check into an UpdateCheckResult, for use as an
 * RxJava map step. The response is checked in a fixed order. First the HTTP status goes to
 * ErrorHandler2. Then the decoded body goes to ResponseValidator. Then any error body is parsed
 * with Gson into a BaseResponse, whose error list goes to ErrorHandler2. Only when none of these
 * throws is the first element of the data list mapped through CheckVersionMapper.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.CheckVersionMapper;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CheckStatusResponse;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;
import com.telvovik.ipivi.util2.ResponseValidator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class CheckStatusMapper implements Function<Response<ListResponse<CheckStatusResponse, BasicError>>, UpdateCheckResult> {
    /**
     * The mapper holds no fields, so this one shared object serves every map call.
     */
    public static final CheckStatusMapper INSTANCE = new CheckStatusMapper();

    @Override
    public UpdateCheckResult apply(Response<ListResponse<CheckStatusResponse, BasicError>> it) throws IOException, MessageException {
        // A non-2xx status code is handed to ErrorHandler2 first; if that call returns, the body
        // checks below still run.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        // With neither a body nor an error body there is nothing to map or report, so this fails
        // with an unchecked exception instead of a MessageException.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            ListResponse<CheckStatusResponse, BasicError> body = it.body();
            if (body != null) {
                ResponseValidator.requireSuccess(body);
            }
        }
        if (it.errorBody() != null) {
            // Gson needs the parameterized type BaseResponse<BasicError> built at runtime, because
            // BaseResponse.class alone would lose the generic argument.
            Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = it.errorBody();
            // string() consumes the error stream, so it is read only once; a read failure
            // propagates as the IOException declared by apply.
            BaseResponse<BasicError> responseBase =
                    new Gson().fromJson(errorBody != null ? errorBody.string() : null, rt);
            ErrorHandler2.INSTANCE.throwForErrorList(responseBase.getError());
            // throwForErrorList never returns normally
            throw null;
        }
        ListResponse<CheckStatusResponse, BasicError> response = it.body();
        if (response != null) {
            List<CheckStatusResponse> data = response.getData();
            if (data != null) {
                // An empty list gets its own message, while a missing body or a null data list
                // falls through to the final throw.
                if (data.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                }
                // Only index 0 is used; a list of three statuses yields the result for the first
                // one.
                return CheckVersionMapper.toVersionCheckResult(data.get(0));
            }
        }
        throw new MessageException("Response body is null");
    }
}
