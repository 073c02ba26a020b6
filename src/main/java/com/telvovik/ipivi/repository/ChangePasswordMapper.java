/*
 * Maps the change-password Retrofit response to a ChangePasswordResultModel for an RxJava map
 * step. The checks run in a fixed order: HTTP status through ErrorHandler2, then body validation
 * through ResponseValidator. Next, any error body is parsed as BaseResponse<FieldError> and passed
 * to ErrorHandler2. Last, the first data item is converted by UserModelMapper.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.ChangePasswordResponse;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

final class ChangePasswordMapper<T, R> implements Function<Response<ListResponse<ChangePasswordResponse, FieldError>>, ChangePasswordResultModel> {
    /**
     * One stateless instance serves every UserRepository.changePassword call.
     */
    public static final ChangePasswordMapper INSTANCE = new ChangePasswordMapper();

    @Override
    public final ChangePasswordResultModel apply(Response<ListResponse<ChangePasswordResponse, FieldError>> response) throws Exception {
        if (!response.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
        }
        // A successful reply with no content leaves both bodies null, which fails here as a
        // RuntimeException rather than a MessageException.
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
            // TypeToken keeps the FieldError type argument that erasure would drop, so Gson builds
            // FieldError items in the error list.
            Type type = TypeToken.getParameterized(BaseResponse.class, FieldError.class).getType();
            ResponseBody errorBody = response.errorBody();
            BaseResponse error = (BaseResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
            ErrorHandler2.INSTANCE.throwForErrorList(error.getError());
            // throwError never returns normally
            throw null;
        }
        ListResponse<ChangePasswordResponse, FieldError> outcome = response.body();
        if (outcome != null) {
            List<ChangePasswordResponse> data = outcome.getData();
            if (data != null) {
                // An empty list is rejected before first() is called. With items present, only the
                // first is converted and the rest are ignored.
                if (data.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                }
                return UserModelMapper.toChangePasswordResultModel(CollectionsKt.first(data));
            }
        }
        // Reached when the body exists but its data list is null.
        throw new MessageException("Response body is null");
    }
}
