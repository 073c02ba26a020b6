/*
 * Maps a Retrofit response that lists paid services into ServiceModel objects for
 * GooglePlayBillingRepository.getServices. It applies the same ordered checks as the ad mappers:
 * HTTP status, presence of a body, the body's success check, and a Gson-parsed error body passed
 * to ErrorHandler2. Only a response that gets through them has its data converted, one
 * ServiceModel per ServiceDto, in list order.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.ServiceMapper;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.ServiceDto;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

final class ServiceListMapper<T, R> implements Function<Response<ListResponse<ServiceDto, BasicError>>, List<ServiceModel>> {
    /**
     * The mapper is stateless, so this one shared instance is reused.
     */
    public static final ServiceListMapper instance = new ServiceListMapper();

    ServiceListMapper() {
    }

    @Override
    public final List<ServiceModel> apply(Response<ListResponse<ServiceDto, BasicError>> response) {
        try {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Non-2xx codes go to the status handler before the body is looked at.
            if (!response.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            if (response.body() == null && response.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            }
            if (response.body() != null) {
                BaseResponse body = response.body();
                if (body != null) {
                    ResponseValidator.requireSuccess(body);
                }
            }
            if (response.errorBody() != null) {
                // The type token builds BaseResponse<BasicError> at runtime, because generic types
                // are erased and Gson needs the full type to fill in the error field.
                TypeToken parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                Intrinsics.checkExpressionValueIsNotNull(parameterized, "TypeToken.getParameteriz\u2026lass.java, E::class.java)");
                Type type = parameterized.getType();
                Gson gson = new Gson();
                ResponseBody errorBody = response.errorBody();
                // string() reads the error body and can throw IOException; the catch below passes
                // that exception on unchanged through sneakyThrow.
                Object parsed = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp\u2026rrorBody()?.string(), rt)");
                BaseResponse errorResponse = (BaseResponse) parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                throw null;
            }
            ListResponse<ServiceDto, BasicError> body = response.body();
            if (body != null) {
                Iterable<ServiceDto> data = body.getData();
                if (data != null) {
                    // The capacity is the data size for a Collection and 10 otherwise; an empty
                    // list yields an empty result, not an error.
                    ArrayList<ServiceModel> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (ServiceDto serviceDto : data) {
                        arrayList.add(ServiceMapper.toServiceModel(serviceDto));
                    }
                    return arrayList;
                }
            }
            // A null body or a null data list ends here.
            throw new MessageException("Response body is null");
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, propagates as thrown rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
