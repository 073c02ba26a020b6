/*
 * Maps a page-details response to that page's text. It checks the HTTP status, validates a body if
 * one is present, and passes a present error body to ErrorHandler2 after parsing it with Gson.
 * Only when none of these steps stops it does it read the first data item's text. An empty string
 * is the fallback for a missing text or empty data.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.PageDetailsDto;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class PageTextMapper<T, R> implements Function<Response<ListResponse<PageDetailsDto, BasicError>>, String> {
    public static final PageTextMapper INSTANCE = new PageTextMapper();

    @Override
    public final String apply(Response<ListResponse<PageDetailsDto, BasicError>> it) throws IOException, MessageException {
        // A non-success status is passed to throwForStatusCode before any body is examined.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        // If there is neither a body nor an error body, there is nothing to read, and the call
        // fails with a RuntimeException.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            BaseResponse response = it.body();
            if (response != null) {
                ResponseValidator.verifyBody(response);
            }
        }
        if (it.errorBody() != null) {
            // Gson needs the parameterized type BaseResponse<BasicError>, built at runtime, to
            // fill in the error list; a plain class literal cannot express that type.
            TypeToken<?> parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
            Type type = parameterized.getType();
            Gson gson = new Gson();
            ResponseBody errorBody = it.errorBody();
            // OkHttp's string() consumes the body stream, so the error body can be read only once
            // per response.
            BaseResponse<BasicError> response = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
            // handleError is expected to throw
            ErrorHandler2.INSTANCE.throwForErrorList(response.getError());
            throw null;
        }
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            BaseResponse response = it.body();
            if (response != null) {
                ResponseValidator.verifyBody(response);
            }
        }
        if (it.errorBody() != null) {
            TypeToken<?> parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
            Type type = parameterized.getType();
            Gson gson = new Gson();
            ResponseBody errorBody = it.errorBody();
            BaseResponse<BasicError> response = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
            // handleError is expected to throw
            ErrorHandler2.INSTANCE.throwForErrorList(response.getError());
            throw null;
        }

        // Only the first data item counts, and a null text or an empty data list both give an
        // empty string. For example, data [{text: "Terms"}, {text: "More"}] returns "Terms".
        ListResponse<PageDetailsDto, BasicError> body = it.body();
        if (body != null) {
            List<PageDetailsDto> data = body.getData();
            if (data != null) {
                if (!data.isEmpty()) {
                    String text = ((PageDetailsDto) CollectionsKt.first(data)).getText();
                    return text == null ? "" : text;
                }
                return "";
            }
        }
        // A null body or a null data list ends here with a MessageException rather than an empty
        // string.
        throw new MessageException("Response body is null");
    }
}
