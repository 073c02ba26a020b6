/*
 * Loads the main slider entries from ApiService and converts them into MainSliderModel objects.
 * getMainSliders maps the Retrofit response through the stateless SliderResponseMapper singleton.
 * That mapper rejects bad status codes, missing bodies, unsuccessful bodies and error bodies by
 * throwing, so the returned Single either emits a list or errors.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.sliders.MainSliderDto;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.MainSliderMapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SliderRepository {
    private final ApiService restService;

    public SliderRepository(ApiService remoteApi) {
        this.restService = remoteApi;
    }

    public final Single<List<MainSliderModel>> getMainSliders() {
        Single observable = this.restService.getMainSlider().map(SliderResponseMapper.INSTANCE);
        return observable;
    }

    static final class SliderResponseMapper<T, R> implements Function {
        public static final SliderResponseMapper INSTANCE = new SliderResponseMapper<>();

        /**
         * Order of checks: a non-successful status goes to throwForStatusCode first. Then a
         * missing body and error body fails, a present body must pass requireSuccess, and a
         * present error body is parsed and handed to the handler. Only then is the data mapped.
         */
        public final List<MainSliderModel> apply(retrofit2.Response<ListResponse<MainSliderDto, BasicError>> response) {
            try {
                if (!response.isSuccessful()) {
                    ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
                }
                if (response.body() == null && response.errorBody() == null) {
                    throw new RuntimeException("Response body is null");
                }
                if (response.body() != null) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        com.telvovik.ipivi.util2.ResponseValidator.requireSuccess(body);
                    }
                }
                if (response.errorBody() != null) {
                    TypeToken parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                    Type type = parameterized.getType();
                    Gson gson = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // Reading the error body with string() can throw IOException, which the
                    // surrounding try passes on unchanged.
                    Object parsed = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
                    BaseResponse errorResponse = (BaseResponse) parsed;
                    // The handler always throws.
                    ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                    throw null;
                }
                ListResponse<MainSliderDto, BasicError> body = response.body();
                if (body != null) {
                    Iterable data = body.getData();
                    if (data != null) {
                        // Capacity comes from the data size when data is a Collection, otherwise
                        // 10. Each DTO maps to one model in the same order, so an empty data list
                        // yields an empty list, not an error.
                        ArrayList<MainSliderModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (MainSliderDto dto : (Iterable<MainSliderDto>) data) {
                            list.add(MainSliderMapper.toMainSliderModel(dto));
                        }
                        return list;
                    }
                }
                // Reached when the body or its data is null.
                throw new MessageException("Response body is null");
            } catch (Throwable throwable) {
                // Every throwable, including checked ones, is rethrown unchanged and surfaces as
                // the Single's error.
                throw rethrow(throwable);
            }
        }

        @Override
        public Object apply(Object value) {
            // Bridge for the raw Function interface; it casts the value to a Retrofit Response and
            // delegates.
            return apply((retrofit2.Response) value);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
