/*
 * Attaches the session token to marked requests and recovers from 403 responses by logging in
 * again with the stored user's credentials. intercept strips the Include-Authorization marker
 * header and hands the request to addTokenToRequest, which places the token in a JSON, form or
 * multipart body, or in the query string. On 403 it builds a login or social-auth request with
 * buildAuthRequest, stores the returned user through the AuthRepository and resends the original
 * request with the token added again. The AuthRepository is shared state: it supplies the stored
 * user, receives the refreshed one, and records the session when recovery fails.
 */
package com.telvovik.ipivi.network.geocode.interceptor;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.error.AuthorizationException;
import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.error.UnknownException;
import com.telvovik.ipivi.mapper.UserModelMapper;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ResponseValidator;
import com.telvovik.ipivi.util2.SocialLoginKt;

import com.google.gson.Gson;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenInterceptor implements Interceptor {
    /**
     * Session store that supplies credentials for re-login, saves the refreshed user, and is told
     * to record the session when re-login fails or an UnknownException surfaces.
     */
    private final AuthRepository sessionKeeper;

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkParameterIsNotNull(chain, "chain");
            Request request = chain.request();
            // Include-Authorization is only a marker: it is removed before sending, so the server
            // never sees it, and its presence alone decides whether a token is added up front.
            if (request.header("Include-Authorization") != null) {
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.removeHeader("Include-Authorization");
                Request strippedRequest = requestBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) strippedRequest, "request");
                request = addTokenToRequest(strippedRequest);
            }

            Response response = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull((Object) response, "response");
            // Successful responses pass through untouched; only failures go through the
            // blocked-user check and the 403 recovery.
            if (response.isSuccessful()) {
                return response;
            } else {
                try {
                    Response checkedResponse = ResponseValidator.handleUserBlocked(response);
                    // The decision uses the original response's code; any non-403 failure is
                    // returned as the validator produced it.
                    if (response.code() == 403) {
                        // Re-authenticate up to 5 times, then repeat the request with the new token
                        int i = 0;
                        // Each pass sends a fresh auth request; a pass counts as failed when the
                        // HTTP call fails or the body's success flag is false. If, say, the third
                        // attempt succeeds, the original request is resent and its response is
                        // returned whatever its status; after five failed passes the loop ends.
                        while (i < 5) {
                            ++i;
                            Response authResponse = chain.proceed(buildAuthRequest());
                            Intrinsics.checkExpressionValueIsNotNull((Object) authResponse, "chain.proceed(authRequest)");
                            authResponse = ResponseValidator.handleUserBlocked(authResponse);
                            ResponseBody responseBody = authResponse.body();
                            String bodyString = null;
                            if (responseBody != null) {
                                // string() consumes the body, so it is read once here and both
                                // Gson parses below work from this copy.
                                bodyString = responseBody.string();
                            }

                            if (authResponse.isSuccessful() && ((BaseResponse) (new Gson()).fromJson(bodyString, (Class) BaseResponse.class)).getSuccess()) {
                                Type type = (new ListResponseUserType()).getType();
                                ListResponse apiResponse = (ListResponse) (new Gson()).fromJson(bodyString, type);
                                // An empty data list skips the user update but still resends the
                                // original request with whatever token the provider now holds.
                                if (apiResponse != null && !apiResponse.getData().isEmpty()) {
                                    UserModel userModel = UserModelMapper.toUserModel((UserDto) apiResponse.getData().get(0));
                                    userModel.throwExceptionIfIsBlocked();
                                    UserModel storedUser = sessionKeeper.getUser();
                                    // When a user is stored, updateFromRemote merges the fetched
                                    // model into it; a null result falls back to the fetched model
                                    // unchanged.
                                    if (storedUser != null) {
                                        UserModel model = storedUser.updateFromRemote(userModel);
                                        if (model != null) {
                                            userModel = model;
                                        }
                                    }

                                    sessionKeeper.authUser(userModel, false);
                                }

                                Intrinsics.checkExpressionValueIsNotNull((Object) request, "request");
                                // The request may already carry a token from the first pass;
                                // addTokenToRequest overwrites an existing token in a JSON key,
                                // form pair, multipart part or query parameter instead of adding a
                                // second one.
                                Response retriedResponse = chain.proceed(addTokenToRequest(request));
                                Intrinsics.checkExpressionValueIsNotNull((Object) retriedResponse, "chain.proceed(addOrUpdateTokenInRequest(request))");
                                return retriedResponse;
                            }
                        }

                        // All five attempts failed: the session is recorded before
                        // NotFoundException is thrown to the caller.
                        sessionKeeper.recordSession();
                        throw new NotFoundException();
                    } else {
                        return checkedResponse;
                    }
                } catch (UnknownException exception) {
                    sessionKeeper.recordSession();
                    throw exception;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the request unchanged when the provider has no token. Otherwise a non-empty body
     * media subtype chooses the body rewrite: json, x-www-form-urlencoded or form-data; any other
     * non-empty subtype keeps the body as is, and the token is not added at all. Only a request
     * with no body or no subtype, such as a GET, gets the token as a query parameter, e.g.
     * /items?page=2 becoming /items?page=2&token=<token>.
     */
    private final Request addTokenToRequest(Request request) {
        String token = ApiService.provider.getToken();
        if (token != null) {
            RequestBody requestBody = request.body();
            String mediaSubtype = null;
            if (requestBody != null) {
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    mediaSubtype = contentType.subtype();
                }
            }

            if (requestBody != null && mediaSubtype != null && mediaSubtype.length() != 0) {
                switch (mediaSubtype) {
                    case "json":
                        requestBody = this.addTokenToJsonBody(requestBody, token);
                        break;
                    case "x-www-form-urlencoded":
                        requestBody = this.addTokenToFormBody(requestBody, token);
                        break;
                    case "form-data":
                        requestBody = this.addTokenToMultipartBody(requestBody, token);
                        break;
                    default:
                        break;
                }
            }

            if (requestBody != null && mediaSubtype != null && mediaSubtype.length() != 0) {
                Request.Builder bodyRequestBuilder = request.newBuilder();
                // method() is called with the original verb so only the body is swapped; headers
                // and URL carry over from newBuilder().
                bodyRequestBuilder.method(request.method(), requestBody);
                Request bodyRequest = bodyRequestBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) bodyRequest, "originalRequest.newBuild\u2026d(), requestBody).build()");
                return bodyRequest;
            }

            // Without a supported body the token goes into the query string
            Request.Builder urlRequestBuilder = request.newBuilder();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // setQueryParameter replaces any existing token values instead of appending a
            // duplicate.
            urlBuilder.setQueryParameter("token", token);
            urlRequestBuilder.url(urlBuilder.build());
            Request urlRequest = urlRequestBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) urlRequest, "originalRequest.newBuild\u2026ewToken).build()).build()");
            return urlRequest;
        } else {
            return request;
        }
    }

    /**
     * Prefers email and password login when both are non-empty; otherwise it falls back to social
     * network login, using an empty client id when none is stored. With no stored user, or with
     * neither credentials nor a social network, AuthorizationException is thrown and escapes
     * intercept, ending the 403 recovery.
     */
    private final Request buildAuthRequest() throws AuthorizationException, NotFoundException, InterruptedException {
        UserModel user = this.sessionKeeper.getUser();
        if (user == null) {
            throw new AuthorizationException();
        }

        String email = user.getEmail();
        String password = user.getPassword();
        SocialNetwork socialNetwork = user.getSocialNetwork();
        Object body;
        StringBuilder urlBuilder;
        String urlPostfix;
        if (email != null && email.length() != 0 && password != null && password.length() != 0) {
            body = new LoginRequest(email, password);
            urlBuilder = new StringBuilder();
            urlBuilder.append(ApiService.provider.getBaseUrl());
            urlPostfix = "user/login";
        } else {
            if (socialNetwork == null) {
                throw new AuthorizationException();
            }

            AuthRepository repository = this.sessionKeeper;
            String socialNetworkClientId = user.getSocialNetworkClientId();
            body = SocialLoginKt.createSocialNetworkRequest(socialNetwork,
                    repository.authWithSocial(socialNetwork, socialNetworkClientId == null ? "" : socialNetworkClientId));
            urlBuilder = new StringBuilder();
            urlBuilder.append(ApiService.provider.getBaseUrl());
            urlPostfix = "social/auth";
        }

        // The path is appended directly to the provider's base URL, so that base must end with a
        // slash for user/login or social/auth to form a proper path.
        return this.buildPostRequest(urlBuilder.append(urlPostfix).toString(), body);
    }

    /**
     * Serializes body to JSON with Gson and builds a POST. chain.proceed sends it only through the
     * interceptors after this one, so the Accept-Language and Authorization headers are set here
     * directly.
     */
    private final Request buildPostRequest(String url, Object body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(body));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Language language = Language.Companion.getInstance();
        requestBuilder.addHeader("Accept-Language", language.getLocale());
        requestBuilder.addHeader("Authorization", "");
        Request request = requestBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) request, "Request.Builder()\n      \u2026\n                .build()");
        return request;
    }

    /**
     * Parses the body as a JSON object and puts the token under the token key, replacing any
     * existing value. A body that is not a JSON object, such as a top-level array, is logged and
     * sent unchanged.
     */
    private final RequestBody addTokenToJsonBody(RequestBody body, String token) {
        String jsonString = this.readBody(body);

        try {
            JSONObject json = new JSONObject(jsonString);
            json.put("token", token);
            // The original content type is reused, so charset and subtype stay as the caller set
            // them.
            return RequestBody.create(body.contentType(), json.toString());
        } catch (JSONException exception) {
            CommonUtilsKt.logErrorWithMessage((Object) this, "Error add token to json request: ", exception);
            return body;
        }
    }

    /**
     * An empty or unreadable body is returned unchanged. If the text contains token anywhere,
     * ignoring case, the body is rebuilt pair by pair and an exact token key gets the new value;
     * otherwise the encoded pair is appended. Example: a=1 becomes a=1&token=abc, while
     * a=1&tokenType=x also matches the substring test, is rebuilt, and since no key equals token
     * it ends with &token=abc.
     */
    private final RequestBody addTokenToFormBody(RequestBody body, String token) {
        String bodyString = this.readBody(body);
        if (bodyString != null && bodyString.length() != 0) {
            String newBodyString;
            if (StringsKt.contains((CharSequence) bodyString, (CharSequence) "token", true)) {
                // Replace the existing token parameter, or append one if none matched
                List params = StringsKt.split((CharSequence) bodyString, new String[]{"&"}, false, 0);
                if (params.isEmpty()) {
                    return body;
                }

                FormBody.Builder encodedBodyBuilder = new FormBody.Builder();
                boolean isTokenInserted = false;
                for (String param : (List<String>) params) {
                    List paramsPair = StringsKt.split((CharSequence) param, new String[]{"="}, false, 0);
                    String key = "";
                    String value;
                    if (paramsPair.size() >= 2) {
                        key = (String) paramsPair.get(0);
                        if (Intrinsics.areEqual((Object) key, (Object) "token")) {
                            value = token;
                            isTokenInserted = true;
                        } else {
                            value = CollectionsKt.joinToString(paramsPair.subList(1, paramsPair.size()), "", "", "", -1, "...", null);
                        }
                    } else {
                        value = "";
                    }

                    if (key.length() > 0) {
                        // Pairs from the body are already encoded; only the new token is raw
                        if (Intrinsics.areEqual((Object) key, (Object) "token")) {
                            encodedBodyBuilder.add(key, value);
                        } else {
                            encodedBodyBuilder.addEncoded(key, value);
                        }
                    }
                }

                if (!isTokenInserted) {
                    encodedBodyBuilder.add("token", token);
                }

                newBodyString = this.readBody(encodedBodyBuilder.build());
                if (newBodyString == null || newBodyString.length() == 0) {
                    return body;
                }
            } else {
                FormBody.Builder tokenBodyBuilder = new FormBody.Builder();
                tokenBodyBuilder.add("token", token);
                FormBody tokenBody = tokenBodyBuilder.build();
                // FormBody writes the pair percent-encoded, so only the token pair is encoded and
                // the caller's text is kept byte for byte.
                newBodyString = bodyString + "&" + this.readBody(tokenBody);
            }

            return RequestBody.create(body.contentType(), newBodyString);
        }

        return body;
    }

    /**
     * Only a MultipartBody is rebuilt; any other body with a form-data subtype is returned
     * unchanged. Parts are copied in order, a part whose Content-Disposition is exactly form-data;
     * name="token" has its content replaced by the token as text/plain, and if none matched, a new
     * token part is added at the end.
     */
    private final RequestBody addTokenToMultipartBody(RequestBody body, String token) {
        if (body instanceof MultipartBody) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            MultipartBody multipartBody = (MultipartBody) body;
            // The new builder keeps the multipart type but generates its own boundary, which the
            // rebuilt body's content type reflects.
            multipartBodyBuilder.setType(multipartBody.type());
            Collection parts = multipartBody.parts();
            boolean isTokenAdded = false;
            if (parts != null && !parts.isEmpty()) {
                for (MultipartBody.Part part : multipartBody.parts()) {
                    Headers partHeaders = part.headers();
                    String contentDisposition;
                    if (partHeaders != null) {
                        contentDisposition = partHeaders.get("Content-Disposition");
                    } else {
                        contentDisposition = null;
                    }

                    // The match is an exact string comparison, so a header with extra parameters
                    // such as a filename is copied rather than replaced.
                    if (contentDisposition != null && contentDisposition.length() != 0
                            && Intrinsics.areEqual((Object) contentDisposition, (Object) "form-data; name=\"token\"")) {
                        multipartBodyBuilder.addPart(part.headers(), RequestBody.create(MediaType.parse("text/plain"), token));
                        isTokenAdded = true;
                        continue;
                    }

                    multipartBodyBuilder.addPart(part);
                }
            }

            if (!isTokenAdded) {
                Headers.Builder headersBuilder = new Headers.Builder();
                headersBuilder.add("Content-Disposition", "form-data; name=\"token\"");
                Headers tokenHeaders = headersBuilder.build();
                multipartBodyBuilder.addPart(tokenHeaders, RequestBody.create(MediaType.parse("text/plain"), token));
            }

            body = multipartBodyBuilder.build();
        }

        return body;
    }

    /**
     * Serializes the body into an in-memory okio Buffer and decodes it as UTF-8; a null body
     * returns null.
     */
    private final String readBody(RequestBody body) {
        try {
            okio.Buffer buffer = new okio.Buffer();
            if (body != null) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException exception) {
            // an unreadable body is treated as absent
        }

        return null;
    }

    public TokenInterceptor(AuthRepository sessionKeeperService) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        this.sessionKeeper = sessionKeeperService;
    }

    static {
        new Companion(null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
