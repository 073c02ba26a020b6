/*
 * Maps a Retrofit list response into an AdListModel that holds the total page count and the
 * converted ads. It repeats the checks used by the other list mappers: status, presence of a body,
 * the body's success check, and the error body. It then reads the page count from a response
 * header and converts each element with the converter that adRepository supplies. The repository
 * passed to the constructor is the only state the mapper keeps.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.model.AdListModel;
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
import java.util.ArrayList;

public final class AdListMapper<T, R> implements Function<Response<ListResponse<T, BasicError>>, AdListModel> {
    /**
     * Supplies the ad converter, which is fetched again for every element rather than stored.
     */
    final AdRepository adRepository;

    public AdListMapper(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    @Override
    public final AdListModel apply(Response<ListResponse<T, BasicError>> response) {
        try {
            Intrinsics.checkParameterIsNotNull(response, "response");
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
            // Parsing happens only when an error body exists; a successful response with a body
            // skips this block.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                TypeToken parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                Intrinsics.checkExpressionValueIsNotNull(parameterized, "TypeToken.getParameteriz\u2026lass.java, E::class.java)");
                Type type = parameterized.getType();
                Gson gson = new Gson();
                ResponseBody currentErrorBody = response.errorBody();
                Object parsed = gson.fromJson(currentErrorBody != null ? currentErrorBody.string() : null, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp\u2026rrorBody()?.string(), rt)");
                BaseResponse errorResponse = (BaseResponse) parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                throw null;
            }
            ListResponse<T, BasicError> body = response.body();
            if (body != null) {
                Iterable data = body.getData();
                if (data != null) {
                    // The header value becomes the total page count, so "5" gives 5. A missing or
                    // empty header throws "No pages", and a non-numeric one makes parseInt throw
                    // NumberFormatException.
                    String str = response.headers().get("x-pagination-page-count");
                    if (str == null || str.length() == 0) {
                        throw new RuntimeException("No pages");
                    }
                    AdListModel adListModel = new AdListModel(0, null, false, 7, null);
                    adListModel.setTotalPageCount(Integer.parseInt(str));
                    // The capacity is the list size when data is a Collection, and 10 otherwise.
                    ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                    // Each element is cast to AdDto whatever T is, so a list of any other type
                    // fails here with ClassCastException.
                    for (AdDto adDto : (Iterable<AdDto>) data) {
                        arrayList.add(AdRepository.access$getAdConverter$p(this.adRepository).toAdModel(adDto));
                    }
                    // The converted models keep the order of the response data.
                    adListModel.setList(arrayList);
                    return adListModel;
                }
            }
            // Reached when the body or its data list is null.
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
