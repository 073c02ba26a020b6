package com.telvovik.ipivi.network.geocode.interceptor;

import j.w.d.g_2;
import j.w.d.j_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthorizationInterceptor implements Interceptor {
    static {
        new Companion(null);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        j_2.b(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.b("Authorization", "");
        Response response = chain.proceed(requestBuilder.build());
        j_2.a((Object) response, "chain.proceed(newRequest)");
        return response;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
