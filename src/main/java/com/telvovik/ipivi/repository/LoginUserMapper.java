/*
 * Converts a social-login reply into the first user in its data list and throws for every other
 * outcome. A non-success HTTP code goes to ErrorHandler2.throwForStatusCode. A present body is
 * checked with ResponseValidator.requireSuccess. A present error body is parsed with Gson as
 * BaseResponse<BasicError>, and its error list goes to ErrorHandler2.throwForErrorList.
 * SocialNetworkRepository.loginWithSocialNetwork applies the shared INSTANCE.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.api.ErrorHandler2;
import com.telvovik.ipivi.error.AuthorizationException;
import com.telvovik.ipivi.error.MessageException;
import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.util.List;

final class LoginUserMapper<T, R> implements Function {
    public static final LoginUserMapper INSTANCE = new LoginUserMapper();

    LoginUserMapper() {
    }

    public final UserModel apply(Response<ListResponse<UserDto, BasicError>> response) {
        try {
            Intrinsics.checkParameterIsNotNull(response, "it");
            if (!response.isSuccessful()) {
                ErrorHandler2.INSTANCE.throwForStatusCode(response.code());
            }
            // When both the body and the error body are null, control skips to the
            // RuntimeException at the end.
            if (!(response.body() == null && response.errorBody() == null)) {
                boolean hasData = true;
                if (response.body() != null) {
                    ResponseValidator.requireSuccess((BaseResponse) response.body());
                }
                if (response.errorBody() != null) {
                    TypeToken typeToken = TypeToken.getParameterized(BaseResponse.class, BasicError.class);
                    Intrinsics.checkExpressionValueIsNotNull((Object) typeToken, "TypeToken.getParameteriz…lass.java, E::class.java)");
                    ResponseBody errorBody = response.errorBody();
                    // errorBody.string() reads the response stream and can throw IOException, a
                    // checked exception that reaches the catch below.
                    Object errorResponse = new Gson().fromJson(errorBody != null ? errorBody.string() : null, typeToken.getType());
                    Intrinsics.checkExpressionValueIsNotNull(errorResponse, "Gson().fromJson<BaseResp\u2026rrorBody()?.string(), rt)");
                    ErrorHandler2.INSTANCE.throwForErrorList(((BaseResponse) errorResponse).getError());
                    // Reached only if throwForErrorList returns; throw null then raises a
                    // NullPointerException.
                    throw null;
                }
                ListResponse<UserDto, BasicError> listResponse = response.body();
                if (listResponse != null) {
                    List<UserDto> data = listResponse.getData();
                    if (data != null) {
                        // An empty data list ends in AuthorizationException, while a null body or
                        // null data ends in MessageException.
                        if (data.isEmpty()) {
                            hasData = false;
                        }
                        if (hasData) {
                            // Only the first UserDto is mapped; any further entries are ignored.
                            return UserModelMapper.toUserModel(CollectionsKt.first(data));
                        }
                        throw new AuthorizationException();
                    }
                }
                throw new MessageException("Response body is null");
            }
            throw new RuntimeException("Response body is null");
        } catch (Throwable throwable) {
            // Every Throwable, including the exceptions thrown on purpose above, passes through
            // rethrow unchanged, so callers see the original exception type.
            throw rethrow(throwable);
        }
    }

    @Override
    public Object apply(Object response) {
        return apply((Response) response);
    }

    // Rethrows checked exceptions (such as reading the error body) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...), because this
        // method never returns.
        throw (T) thrown;
    }
}
