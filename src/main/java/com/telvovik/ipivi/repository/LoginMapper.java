/*
 * Maps the login Retrofit response to the list of users it carries. The usual checks run inside
 * one try block: status through ErrorHandler2, body validation, then an error body parsed as
 * BaseResponse<FieldError>. If an AuthorizationException escapes that block, the catch reads the
 * error body as ListResponse<UserDto, BasicError>. It then raises an ApiException carrying the
 * first error's message.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.AuthorizationException;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

final class LoginMapper<T, R> implements Function<Response<ListResponse<UserDto, FieldError>>, List<UserDto>> {
    /**
     * Shared by every UserRepository.login call; it holds no state.
     */
    public static final LoginMapper INSTANCE = new LoginMapper();

    @Override
    public final List<UserDto> apply(Response<ListResponse<UserDto, FieldError>> response) throws Exception {
        try {
            // lets the catch below accept AuthorizationException
            if (false) {
                throw (AuthorizationException) null;
            }
            if (!response.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            if (response.body() == null && response.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            }
            if (response.body() != null) {
                BaseResponse body = response.body();
                if (body != null) {
                    ResponseValidator.checkBody(body);
                }
            }
            // Without an error body the data list is the result; the error-body path below runs
            // only when this branch is skipped.
            if (response.errorBody() == null) {
                ListResponse<UserDto, FieldError> outcome = response.body();
                if (outcome != null) {
                    List<UserDto> data = outcome.getData();
                    if (data != null) {
                        // The list is returned even when empty. UserRepository.login then takes
                        // the first element with firstOrError, so an empty list ends as
                        // NoSuchElementException.
                        return data;
                    }
                }
                throw new MessageException("Response body is null");
            }
            Type type = TypeToken.getParameterized(BaseResponse.class, FieldError.class).getType();
            ResponseBody errorBody = response.errorBody();
            BaseResponse error = (BaseResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
            ErrorHandler2.INSTANCE.throwForErrorList(error.getError());
        } catch (AuthorizationException ex) {
            // Authorization errors are read in a different shape, through ListResponseUserType,
            // with BasicError items instead of FieldError.
            Type type = new ListResponseUserType().getType();
            ResponseBody errorBody = response.errorBody();
            String message = ((BasicError) ((ListResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, type)).getError().get(0)).getMessage();
            // A null message becomes empty, so the ApiException always gets a non-null string.
            throw new ApiException(message == null ? "" : message);
        }
        // throwError never returns normally
        throw null;
    }
}
