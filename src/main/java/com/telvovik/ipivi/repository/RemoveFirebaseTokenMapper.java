/*
 * Extracts the Boolean status from the response to a Firebase-token removal request;
 * FirebaseTokenRepository.removeFirebaseToken applies it through Single.map. A failing status is
 * first handed to ErrorHandler2, and a present body is checked with
 * ResponseValidator.requireSuccess. An error body is decoded with Gson into
 * BaseResponse<BasicError>, and its error list is thrown through ErrorHandler2. Otherwise the
 * status of the first data entry is returned, and every other outcome ends in an exception.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.BooleanStatusDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.List;

final class RemoveFirebaseTokenMapper<T, R> implements Function<Response<ListResponse<BooleanStatusDto, BasicError>>, Boolean> {
    public static final RemoveFirebaseTokenMapper INSTANCE = new RemoveFirebaseTokenMapper<>();

    /**
     * Only the first entry's status counts: a list whose two entries report true and then false
     * yields true.
     */
    public final boolean extractRemovalStatus(Response<ListResponse<BooleanStatusDto, BasicError>> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }

        // With nothing to read, a RuntimeException stops the mapping.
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

            List data;
            if (it.errorBody() != null) {
                TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, new Type[]{BasicError.class});
                Intrinsics.checkExpressionValueIsNotNull(typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                Type type = typeToken.getType();
                // Calling string() consumes the error body. Gson maps its JSON onto BaseResponse
                // with BasicError entries, so throwForErrorList receives typed errors.
                Object parsed = (new Gson()).fromJson(it.errorBody() != null ? it.errorBody().string() : null, type);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson<BaseResp…rrorBody()?.string(), rt)");
                baseResponse = (BaseResponse)parsed;
                ErrorHandler2.INSTANCE.throwForErrorList(baseResponse.getError());
                throw null;
            } else {
                ListResponse listResponse = (ListResponse)it.body();
                if (listResponse != null) {
                    data = (List)listResponse.getData();
                } else {
                    data = null;
                }

                if (data != null) {
                    // An empty data list is reported as a MessageException instead of defaulting
                    // to false.
                    if (data.isEmpty()) {
                        throw new MessageException("[data] element is empty");
                    } else {
                        return ((BooleanStatusDto)CollectionsKt.first(data)).getStatus();
                    }
                } else {
                    // A null body, or a body whose data list is null, ends here.
                    throw new MessageException("Response body is null");
                }
            }
        }
    }

    @Override
    public Boolean apply(Response<ListResponse<BooleanStatusDto, BasicError>> it) throws Exception {
        return extractRemovalStatus(it);
    }
}
