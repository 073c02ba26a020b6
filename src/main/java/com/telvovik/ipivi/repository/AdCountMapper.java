/*
 * Turns a Retrofit response that carries a list of ads into the number of ads in it, as an RxJava
 * map step. The checks run in a fixed order: the HTTP status, whether any body is present, the
 * body's own success check, and then any error body, which Gson parses before it goes to
 * ErrorHandler2. Only a response that passes all of these yields a count. Every throwable, checked
 * or not, leaves through sneakyThrow unchanged.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.remote.dto.AdDto;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.List;

final class AdCountMapper<T, R> implements Function<Response<ListResponse<AdDto, BasicError>>, Integer> {
    /**
     * The mapper holds no state, so GooglePlayBillingRepository.getAdsCount and every other caller
     * share this one instance.
     */
    public static final AdCountMapper instance = new AdCountMapper();

    AdCountMapper() {
    }

    @Override
    public Integer apply(Response<ListResponse<AdDto, BasicError>> response) {
        return Integer.valueOf(countAds(response));
    }

    public final int countAds(Response<ListResponse<AdDto, BasicError>> response) {
        try {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A non-2xx status goes to the status-code handler first; if that handler returns, the
            // error body below is still checked.
            if (!response.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            // With neither a body nor an error body, there is nothing to count.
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
                TypeToken parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                Intrinsics.checkExpressionValueIsNotNull(parameterized, "TypeToken.getParameteriz\u2026lass.java, E::class.java)");
                Type type = parameterized.getType();
                Gson gson = new Gson();
                ResponseBody errorBody = response.errorBody();
                // The error body is read as text and parsed as a BaseResponse of BasicError, so
                // that its error list can reach throwForErrorList.
                Object parsed = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp\u2026rrorBody()?.string(), rt)");
                BaseResponse errorResponse = (BaseResponse) parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                throw null;
            }
            ListResponse<AdDto, BasicError> body = response.body();
            if (body != null) {
                List<AdDto> data = body.getData();
                if (data != null) {
                    // An empty data list counts as 0; a null body or a null data list ends in the
                    // MessageException below.
                    return data.size();
                }
            }
            throw new MessageException("Response body is null");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
