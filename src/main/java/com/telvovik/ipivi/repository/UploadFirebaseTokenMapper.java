/*
 * Turns the response to a Firebase-token upload into a FirebaseModel;
 * FirebaseTokenRepository.uploadFirebaseToken applies it through Single.map. The steps match the
 * removal mapper: a failing status goes to ErrorHandler2, and a present body is checked by
 * ResponseValidator.requireSuccess. An error body is decoded and its error list thrown; otherwise
 * FirebaseMapper converts the first data entry. Unlike the removal mapper, this one reads error
 * bodies with FieldError entries.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.FirebaseMapper;
import com.telvovik.ipivi.data.model.FirebaseModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.FirebaseDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.List;

final class UploadFirebaseTokenMapper<T, R> implements Function<Response<ListResponse<FirebaseDto, FieldError>>, FirebaseModel> {
    public static final UploadFirebaseTokenMapper INSTANCE = new UploadFirebaseTokenMapper<>();

    public final FirebaseModel apply(Response<ListResponse<FirebaseDto, FieldError>> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (!it.isSuccessful()) {
            ErrorHandler2.INSTANCE.throwForStatusCode(it.code());
        }

        // A response with neither a body nor an error body cannot produce a model and ends in a
        // RuntimeException.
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
                // The error entries are FieldError here, so the decoded list has the same element
                // type as the declared response.
                TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, new Type[]{FieldError.class});
                Intrinsics.checkExpressionValueIsNotNull(typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                Type type = typeToken.getType();
                // string() reads and consumes the body. A null string makes fromJson return null,
                // which the check that follows turns into an IllegalStateException.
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
                    // Empty data is reported as a MessageException. Only the first DTO is
                    // converted, so any extra entries are ignored.
                    if (data.isEmpty()) {
                        throw new MessageException("[data] element is empty");
                    } else {
                        return FirebaseMapper.toFirebaseModel((FirebaseDto)CollectionsKt.first(data));
                    }
                } else {
                    // A null body, or a null data list, ends here.
                    throw new MessageException("Response body is null");
                }
            }
        }
    }
}
