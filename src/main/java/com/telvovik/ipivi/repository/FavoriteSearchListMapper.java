/*
 * Converts one page of the favorite-search list response into a FavoriteSearchListModel holding
 * the total page count and the converted entries. FavoriteSearchRepository.fetchFavoriteSearches
 * applies it with Single.map. Control runs through the status check, body validation and
 * error-body decoding before the data is mapped, so a failing status reaches ErrorHandler2 before
 * anything else is read. The page count comes from the x-pagination-page-count response header
 * rather than from the body. Each DTO is converted by FavoriteSearchMapper, and its sort is
 * cleared when its JSON data reports an empty sort.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.FavoriteSearchMapper;
import com.telvovik.ipivi.data.model.FavoriteSearchListModel;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.data.model.filter.SortBy;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.favorite_search.FavoriteSearchDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class FavoriteSearchListMapper<T, R> implements Function<Response<ListResponse<FavoriteSearchDto, BasicError>>, FavoriteSearchListModel> {
    public static final FavoriteSearchListMapper INSTANCE = new FavoriteSearchListMapper();

    public final FavoriteSearchListModel apply(Response<ListResponse<FavoriteSearchDto, BasicError>> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A non-2xx status goes to throwForStatusCode first; if that call returns, the error body
        // parsed further down supplies the error list.
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }

        // With neither a body nor an error body there is nothing to read, so a RuntimeException is
        // thrown.
        if (it.body() == null && it.errorBody() == null) {
            throw new RuntimeException("Response body is null");
        } else {
            BaseResponse baseResponse;
            if (it.body() != null) {
                baseResponse = it.body();
                if (baseResponse != null) {
                    ResponseValidator.requireSuccess(baseResponse);
                }
            }

            Iterable data;
            if (it.errorBody() != null) {
                // Decodes the error body as BaseResponse<BasicError> and forwards its error list.
                // This branch ends in an exception, either from throwForErrorList or from the
                // throw null that follows.
                TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, new Type[]{BasicError.class});
                Intrinsics.checkExpressionValueIsNotNull(typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                Type type = typeToken.getType();
                Object parsed = (new Gson()).fromJson(it.errorBody() != null ? it.errorBody().string() : null, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp…rrorBody()?.string(), rt)");
                baseResponse = (BaseResponse)parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(baseResponse.getError());
                throw null;
            } else {
                ListResponse listResponse = (ListResponse)it.body();
                if (listResponse != null) {
                    data = (Iterable)listResponse.getData();
                } else {
                    data = null;
                }

                if (data != null) {
                    // OkHttp matches header names case-insensitively. A missing or empty value
                    // stops the mapping with "No pages".
                    String err = it.headers().get("x-pagination-page-count");
                    boolean noPages = true;
                    if (!(err == null || err.length() == 0)) {
                        noPages = false;
                    }

                    if (noPages) {
                        throw new RuntimeException("No pages");
                    } else {
                        // The arguments 7 and null select the Kotlin default-argument constructor;
                        // the page count and the list are filled in just below.
                        FavoriteSearchListModel listModel = new FavoriteSearchListModel(0, null, false, 7, null);
                        // parseInt throws NumberFormatException for a non-numeric header. For
                        // example, a header of "4" sets a total page count of 4.
                        listModel.setTotalPageCount(Integer.parseInt(err));
                        // The capacity is the size of data when it is a Collection, otherwise 10,
                        // so a page of 20 entries is stored without regrowth.
                        List arrayList = (List)(new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10)));
                        Iterator iterator = data.iterator();

                        while(iterator.hasNext()) {
                            Object item = iterator.next();
                            FavoriteSearchDto dto = (FavoriteSearchDto)item;
                            FavoriteSearchModel data1 = FavoriteSearchMapper.toFavoriteSearchModel(dto);
                            // an empty sort means no sort field is applied
                            if (data1.getJsonData().getEmptySort()) {
                                data1.getJsonData().setSortBy((SortBy)null);
                            }

                            arrayList.add(data1);
                        }

                        // Entries keep the order of the response.
                        listModel.setList((List)arrayList);
                        return listModel;
                    }
                } else {
                    throw new MessageException("Response body is null");
                }
            }
        }
    }
}
