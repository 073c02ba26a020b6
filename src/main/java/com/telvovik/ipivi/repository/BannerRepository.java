/*
 * Fetches advertising banners and reports banner clicks through ApiService, turning Retrofit
 * responses into domain values inside RxJava Singles. getBanners first asks SettingsRepository
 * whether verification is required. Only a true answer leads to a request for active banners, with
 * the requested types sent as a comma-separated string of server values. That reply is mapped by
 * BannerResponseMapper into a map keyed by BannerType, and a false answer yields an empty map
 * without a request. reportBannerClick sends the click and maps the reply through
 * ClickResponseMapper. Both mappers are stateless singletons that check status, body presence,
 * success flag and error body in that order, failing by throwing.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.remote.dto.BannerDto;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.BannerMapper;
import com.telvovik.ipivi.service2.SettingsRepository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BannerRepository {
    private final ApiService restService;
    private final SettingsRepository settingsAppKeeperService;

    public BannerRepository(ApiService restService, SettingsRepository settingsAppKeeperService) {
        this.restService = restService;
        this.settingsAppKeeperService = settingsAppKeeperService;
    }

    /**
     * Static accessor through which the anonymous Function in getBanners reaches restService.
     */
    public static final ApiService getRestService(BannerRepository repository) {
        return repository.restService;
    }

    // Default-argument bridge: bit 2 of the mask means bannerId was omitted.
    public static Single getBanners(BannerRepository repository, BannerType[] types, Long bannerId, int mask, Object marker) {
        return repository.getBanners(types, (mask & 2) != 0 ? null : bannerId);
    }

    public static final String joinServerValues(BannerRepository repository, BannerType... types) {
        return repository.joinServerValues(types);
    }

    /**
     * Joins each type's server value with commas, with no prefix or suffix and no limit (-1). Two
     * types with server values 1 and 3 give "1,3", and an empty array gives an empty string.
     */
    private final String joinServerValues(BannerType... types) {
        return ArraysKt.joinToString(types, ",", "", "", -1, "...", ServerValueMapper.INSTANCE);
    }

    /**
     * Emits true once the click call passes every check in ClickResponseMapper. A bad status, a
     * failed success flag or an error body reaches the subscriber as an error of the Single rather
     * than as false.
     */
    public final Single<Boolean> reportBannerClick(long bannerId) {
        Single observable = restService.registerBannerClick(bannerId).map(ClickResponseMapper.INSTANCE);
        return observable;
    }

    /**
     * bannerId may be null and is passed unchanged to getActiveBanners alongside the joined type
     * string.
     */
    public final Single<Map<BannerType, List<BaseBannerModel>>> getBanners(BannerType[] bannersType, Long bannerId) {
        Single observable = settingsAppKeeperService.isVerificationRequired().flatMap(new Function() {
            public final Single apply(Boolean it) {
                // A false verification flag gives an empty map, so the caller sees no banners
                // rather than an error.
                if (it) {
                    ApiService api = getRestService(BannerRepository.this);
                    BannerRepository repository = BannerRepository.this;
                    BannerType[] types = bannersType;
                    // The types array is copied before it is joined, so the varargs call works on
                    // its own array.
                    return api.getActiveBanners(joinServerValues(repository, Arrays.copyOf(types, types.length)), bannerId).map(BannerResponseMapper.INSTANCE);
                }
                return Single.just(MapsKt.emptyMap());
            }

            // Untyped bridge required by the raw Function interface; it casts the emitted value to
            // Boolean and delegates.
            @Override
            public Object apply(Object value) {
                return apply((Boolean) value);
            }
        });
        return observable;
    }

    /**
     * Kotlin lambda of arity one (super(1)) used by joinToString to turn one BannerType into the
     * text of its server value.
     */
    static final class ServerValueMapper extends Lambda<String> implements Function1<BannerType, String> {
        public static final ServerValueMapper INSTANCE = new ServerValueMapper();

        ServerValueMapper() {
            super(1);
        }

        @Override
        public final String invoke(BannerType bannerType) {
            return String.valueOf(bannerType.getServerValue());
        }
    }

    static final class BannerResponseMapper<T, R> implements Function {
        public static final BannerResponseMapper INSTANCE = new BannerResponseMapper<>();

        /**
         * Order of checks: a non-successful status goes to throwForStatusCode first. Then a
         * response with neither body nor error body fails. A present body must pass
         * requireSuccess, and a present error body is parsed and its error passed to the handler.
         * Only after all of these is the data read.
         */
        public final Map<BannerType, List<BaseBannerModel>> apply(retrofit2.Response<ListResponse<Map<Long, List<BannerDto>>, BasicError>> response) {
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
                    // Reading the error body with string() can throw IOException; the surrounding
                    // try lets it escape unchanged.
                    Object parsed = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
                    BaseResponse errorResponse = (BaseResponse) parsed;
                    // The handler always throws.
                    ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                    throw null;
                }
                ListResponse<Map<Long, List<BannerDto>>, BasicError> body = response.body();
                if (body != null) {
                    List<Map<Long, List<BannerDto>>> data = body.getData();
                    if (data != null) {
                        // Only the first element of the data list is used. An empty list, or a
                        // null first element, becomes an empty map before BannerMapper converts
                        // it.
                        Map map = CollectionsKt.firstOrNull(data);
                        return BannerMapper.toBannersByType(map == null ? MapsKt.emptyMap() : map);
                    }
                }
                // Reached when the body or its data list is null.
                throw new MessageException("Response body is null");
            } catch (Throwable throwable) {
                // Every throwable, checked or not, is rethrown as is, so RxJava delivers it as the
                // Single's error.
                throw rethrow(throwable);
            }
        }

        @Override
        public Object apply(Object value) {
            return apply((retrofit2.Response) value);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class ClickResponseMapper<T, R> implements Function<T, R> {
        public static final ClickResponseMapper INSTANCE = new ClickResponseMapper<>();

        /**
         * Runs the same checks as BannerResponseMapper but reads no data. It returns true whenever
         * none of them throws, so the result is never false.
         */
        public final boolean isSuccessful(retrofit2.Response<ListResponse<kotlin.Unit, BasicError>> it) throws java.io.IOException {
            if (!it.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
            }
            if (it.body() == null && it.errorBody() == null) {
                throw new RuntimeException("Response body is null");
            }
            if (it.body() != null) {
                BaseResponse body = it.body();
                if (body != null) {
                    com.telvovik.ipivi.util2.ResponseValidator.requireSuccess(body);
                }
            }
            if (it.errorBody() != null) {
                TypeToken parameterized = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                Type type = parameterized.getType();
                Gson gson = new Gson();
                ResponseBody errorBody = it.errorBody();
                Object parsed = gson.fromJson(errorBody != null ? errorBody.string() : null, type);
                BaseResponse errorResponse = (BaseResponse) parsed;
                // The handler always throws.
                ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                throw null;
            }
            return true;
        }

        @Override
        public Object apply(Object value) throws Exception {
            // Bridge for the raw Function interface, whose apply may throw Exception, so the
            // IOException from reading the error body needs no wrapping.
            return isSuccessful((retrofit2.Response) value);
        }
    }
}
