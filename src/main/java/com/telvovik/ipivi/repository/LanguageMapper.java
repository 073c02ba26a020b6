/*
 * Extracts a user's language from a user lookup response and returns it as a LanguageModel. Checks
 * run in the same order as the other ListResponse mappers in this package. The status goes to
 * ErrorHandler2, the body to ResponseValidator, and the Gson-parsed error body's error list to
 * ErrorHandler2. Then the first user's LanguageDto is converted, or an empty LanguageModel is
 * returned when that user has none.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.model.LanguageModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.LanguageDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.util2.ResponseValidator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class LanguageMapper implements Function<Response<ListResponse<UserDto, BasicError>>, LanguageModel> {
    public static final LanguageMapper INSTANCE = new LanguageMapper();

    @Override
    public LanguageModel apply(Response<ListResponse<UserDto, BasicError>> it) throws IOException, MessageException {
        // A failing status is reported through ErrorHandler2 before the body or error body is
        // looked at.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        // A response with neither body nor error body fails with an unchecked exception, not a
        // MessageException.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            ListResponse<UserDto, BasicError> body = it.body();
            if (body != null) {
                ResponseValidator.requireSuccess(body);
            }
        }
        if (it.errorBody() != null) {
            // The error body is decoded as BaseResponse<BasicError>; the runtime parameterized
            // type keeps Gson from losing the BasicError argument.
            Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = it.errorBody();
            BaseResponse<BasicError> responseBase =
                    new Gson().fromJson(errorBody != null ? errorBody.string() : null, rt);
            ErrorHandler2.INSTANCE.throwForErrorList(responseBase.getError());
            // throwForErrorList never returns normally
            throw null;
        }
        ListResponse<UserDto, BasicError> response = it.body();
        if (response != null) {
            List<UserDto> data = response.getData();
            if (data != null) {
                // An empty user list is reported separately; a null data list falls through to the
                // final throw instead.
                if (data.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                }
                // Only the first user is read; a user without a language gives a default
                // LanguageModel instead of an error.
                LanguageDto language = data.get(0).getLanguage();
                if (language == null) {
                    return new LanguageModel();
                }
                // Fully qualified because this class shares the simple name LanguageMapper with
                // the converter in the mapper package.
                return com.telvovik.ipivi.mapper.LanguageMapper.toLanguageModel(language);
            }
        }
        throw new MessageException("Response body is null");
    }
}
