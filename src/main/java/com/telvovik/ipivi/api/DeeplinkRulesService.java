/*
 * Builds a Retrofit client that fetches the deeplink rules document at the
 * apple-app-site-association path and parses it into a DeeplinkRulesDto, delivered as an RxJava
 * Single. Callers reach the Factory through the factory constant, pass a base URL (for example
 * from getBaseUrl) to createService, and subscribe to getDeeplinkRules on the returned proxy. Each
 * request first passes the connection check, then gets the Authorization header, and goes out with
 * 30-second read and write timeouts.
 */
package com.telvovik.ipivi.api;

import com.telvovik.ipivi.network.geocode.interceptor.AuthorizationInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.ConnectionCheckInterceptor;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.data.remote.deserializer.DeeplinkRulesDeserializer;
import com.telvovik.ipivi.data.remote.dto.DeeplinkRulesDto;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

import okhttp3.OkHttpClient;

public interface DeeplinkRulesService {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root.
     */
    @GET("apple-app-site-association")
    Single<DeeplinkRulesDto> getDeeplinkRules();

    Factory factory = Factory.INSTANCE;

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final DeeplinkRulesService createService(ConditionChecker internetConnectionService, String baseUrl) {
            Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
            Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");

            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.readTimeout(30, TimeUnit.SECONDS);
            httpBuilder.writeTimeout(30, TimeUnit.SECONDS);
            // Interceptors run in the order they are added, so the connection check wraps
            // everything after it, including the Authorization step.
            httpBuilder.addInterceptor(new ConnectionCheckInterceptor(internetConnectionService));
            httpBuilder.addInterceptor(new AuthorizationInterceptor());

            OkHttpClient httpClient = httpBuilder.build();

            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            // Registering the custom deserializer makes Gson hand every DeeplinkRulesDto parse to
            // DeeplinkRulesDeserializer instead of reflection.
            gsonBuilder.registerTypeAdapter(DeeplinkRulesDto.class, new DeeplinkRulesDeserializer());
            com.google.gson.Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path doesn't end in a slash, which matters when
            // the backend.url override is used.
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.client(httpClient);
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(DeeplinkRulesService.class);
        }

        public final String getBaseUrl() {
            // The backend.url system property, when set, points the rules at that server instead.
            String backendUrl = System.getProperty("backend.url");
            if (backendUrl != null) {
                return backendUrl;
            }
            return "https://pl.exampleapp.example";
        }
    }
}
