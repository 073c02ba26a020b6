/*
 * Turns the Retrofit response to a create-favorite-search call into a single FavoriteSearchModel.
 * FavoriteSearchRepository.addAdToFavorites applies it with Single.map. For a successful response,
 * the body goes to ResponseValidator.requireSuccess, and then FavoriteSearchMapper converts the
 * first DTO of the data list. If an error body is present, Gson decodes it and its error list is
 * handed to ErrorHandler2. An unsuccessful response with status 422 produces an empty
 * FavoriteSearchModel instead of an error.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.FavoriteSearchMapper;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.List;

final class AddFavoriteSearchMapper<T, R> implements Function<Response<ListResponse<FavoriteSearchDto, BasicError>>, FavoriteSearchModel> {
    /**
     * Shared instance: the mapper has no fields, so one object serves every call.
     */
    public static final AddFavoriteSearchMapper INSTANCE = new AddFavoriteSearchMapper();

    public final FavoriteSearchModel apply(Response<ListResponse<FavoriteSearchDto, BasicError>> result) throws Exception {
        FavoriteSearchModel favoriteSearchModel;
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (result.isSuccessful()) {
            if (!((Response)result).isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(((Response)result).code());
            }

            // A successful response with neither a body nor an error body has nothing to map and
            // ends in a RuntimeException.
            if (((Response)result).body() == null && ((Response)result).errorBody() == null) {
                throw new RuntimeException("Response body is null");
            }

            if (((Response)result).body() != null) {
                BaseResponse it = (BaseResponse)((Response)result).body();
                if (it != null) {
                    ResponseValidator.requireSuccess(it);
                }
            }

            if (((Response)result).errorBody() != null) {
                // Gson needs the full generic type BaseResponse<BasicError> built at run time,
                // because the class literal alone would lose the BasicError parameter.
                TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, new Type[]{BasicError.class});
                Intrinsics.checkExpressionValueIsNotNull(typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                Type type = typeToken.getType();
                Gson gson = new Gson();
                ResponseBody errorBody = ((Response)result).errorBody();
                // string() reads the whole error body, so it can be read only once. A null string
                // makes fromJson return null, and the not-null check below then throws.
                String errorJson = errorBody != null ? errorBody.string() : null;
                Object parsed = gson.fromJson(errorJson, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp…rrorBody()?.string(), rt)");
                BaseResponse errorResponse = (BaseResponse)parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(errorResponse.getError());
                throw null;
            } else {
                ListResponse listResponse = (ListResponse)((Response)result).body();
                if (listResponse != null) {
                    List data = listResponse.getData();
                    if (data != null) {
                        // first throws NoSuchElementException when data is empty. Only the first
                        // entry is converted, and any further entries are ignored.
                        FavoriteSearchDto firstDto = (FavoriteSearchDto)CollectionsKt.first(data);
                        favoriteSearchModel = FavoriteSearchMapper.toFavoriteSearchModel(firstDto);
                        return favoriteSearchModel;
                    }
                }

                // Reached when the body or its data list is null.
                throw new MessageException("Response body is null");
            }
        } else {
            // A 422 status maps to an empty FavoriteSearchModel rather than an error. Any other
            // failing status goes to throwForStatusCode first, and if that call returns, an empty
            // model is returned as well.
            if (((Response)result).code() == 422) {
                favoriteSearchModel = new FavoriteSearchModel();
            } else {
                ErrorHandler2.INSTANCE.throwForStatusCode(((Response)result).code());
                favoriteSearchModel = new FavoriteSearchModel();
            }

            return favoriteSearchModel;
        }
    }
}
