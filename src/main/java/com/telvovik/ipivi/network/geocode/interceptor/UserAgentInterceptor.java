package com.telvovik.ipivi.network.geocode.interceptor;

import j.d0.m_2;
import j.w.d.g_2;
import j.w.d.j_2;
import j.w.d.v;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    static {
        new Companion(null);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        j_2.b(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        v stringCompanion = v.a;
        String format = "%1$s Android %2$s";
        String version = "3.3.31";
        String appName = "EXAMPLEAPP";
        String lowerCaseName = appName.toLowerCase();
        j_2.a((Object) lowerCaseName, "(this as java.lang.String).toLowerCase()");
        Object[] args = new Object[]{m_2.d(lowerCaseName), version};
        String converted = String.format(format, Arrays.copyOf(args, args.length));
        j_2.a((Object) converted, "java.lang.String.format(format, *args)");
        requestBuilder.b("User-Agent", converted);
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
