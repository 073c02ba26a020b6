/*
 * Converts the settings response into a SettingsModel, for use as an RxJava map step. Errors are
 * handled in a fixed order. The HTTP status goes to ErrorHandler2, the decoded body to
 * ResponseValidator.requireSuccess, and a Gson-parsed error body's error list to ErrorHandler2.
 * When none of these throws, the first SettingsDto in the data list is converted by
 * SettingsDtoMapper.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.mapper.SettingsDtoMapper;
import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.SettingsDto;
import com.telvovik.ipivi.util2.ResponseValidator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class SettingsMapper implements Function<Response<ListResponse<SettingsDto, BasicError>>, SettingsModel> {
    public static final SettingsMapper INSTANCE = new SettingsMapper();

    @Override
    public SettingsModel apply(Response<ListResponse<SettingsDto, BasicError>> it) throws IOException, MessageException {
        // Non-2xx status codes go to ErrorHandler2 before the body or error body is touched.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }
        // A response with neither body nor error body fails here with an unchecked exception.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        }
        if (it.body() != null) {
            ListResponse<SettingsDto, BasicError> body = it.body();
            if (body != null) {
                ResponseValidator.requireSuccess(body);
            }
        }
        if (it.errorBody() != null) {
            // The runtime parameterized type lets Gson decode the error body as
            // BaseResponse<BasicError> with its generic argument kept.
            Type rt = TypeToken.getParameterized(BaseResponse.class, BasicError.class).getType();
            ResponseBody errorBody = it.errorBody();
            // string() consumes the error stream, so it is read once; a read failure surfaces as
            // the IOException declared by apply.
            BaseResponse<BasicError> responseBase =
                    new Gson().fromJson(errorBody != null ? errorBody.string() : null, rt);
            ErrorHandler2.INSTANCE.throwForErrorList(responseBase.getError());
            // throwForErrorList never returns normally
            throw null;
        }
        ListResponse<SettingsDto, BasicError> response = it.body();
        if (response != null) {
            List<SettingsDto> data = response.getData();
            if (data != null) {
                // An empty data list gets its own message; a null body or null data list ends at
                // the final throw.
                if (data.isEmpty()) {
                    throw new MessageException("[data] element is empty");
                }
                // Only index 0 is converted; any further settings entries in the list are ignored.
                return SettingsDtoMapper.toSettingsModel(data.get(0));
            }
        }
        throw new MessageException("Response body is null");
    }
}
