/*
 * Sets a User-Agent header on each request, built from the app name and version in the form Name
 * Android version.
 */
package com.telvovik.ipivi.network.geocode.interceptor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    static {
        new Companion(null);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%1$s Android %2$s";
        String version = "3.3.31";
        String appName = "EXAMPLEAPP";
        // The name is lowercased and then its first letter capitalized, so an all-caps name like
        // ABC becomes Abc and the header reads Abc Android 3.3.31.
        String lowerCaseName = appName.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull((Object) lowerCaseName, "(this as java.lang.String).toLowerCase()");
        Object[] args = new Object[]{StringsKt.capitalize(lowerCaseName), version};
        // Arrays.copyOf passes the arguments as a fresh array; %1$s takes the name and %2$s the
        // version.
        String converted = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) converted, "java.lang.String.format(format, *args)");
        // header() replaces any User-Agent the caller already set.
        requestBuilder.header("User-Agent", converted);
        Response response = chain.proceed(requestBuilder.build());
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
