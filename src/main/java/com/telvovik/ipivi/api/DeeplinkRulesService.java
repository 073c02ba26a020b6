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
            httpBuilder.b(30, TimeUnit.SECONDS);
            httpBuilder.c(30, TimeUnit.SECONDS);
            httpBuilder.a(new ConnectionCheckInterceptor(internetConnectionService));
            httpBuilder.a(new AuthorizationInterceptor());

            OkHttpClient httpClient = httpBuilder.build();

            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            gsonBuilder.a(DeeplinkRulesDto.class, new DeeplinkRulesDeserializer());
            com.google.gson.Gson gson = gsonBuilder.a();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.a(baseUrl);
            retrofitBuilder.a(httpClient);
            retrofitBuilder.a(retrofit2.converter.gson.GsonConverterFactory.a(gson));
            retrofitBuilder.a(RxJava2CallAdapterFactory.a());
            Retrofit retrofit = retrofitBuilder.a();
            return retrofit.a(DeeplinkRulesService.class);
        }

        public final String getBaseUrl() {
            return "https://pl.exampleapp.example";
        }
    }
}
