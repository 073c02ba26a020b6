/*
 * Stamps each request with an Accept-Language header taken from the Language singleton's locale,
 * read on every call rather than cached.
 */
package com.telvovik.ipivi.network.geocode.interceptor;

import com.telvovik.ipivi.util.Language;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LanguageInterceptor implements Interceptor {
    static {
        new Companion(null);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        Language language = Language.Companion.getInstance();
        // header() replaces any Accept-Language the caller set with the app's locale.
        requestBuilder.header("Accept-Language", language.getLocale());
        Response response = chain.proceed(requestBuilder.build());
        // Throws if the chain hands back a null response.
        Intrinsics.checkExpressionValueIsNotNull((Object) response, "chain.proceed(newRequest)");
        return response;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
