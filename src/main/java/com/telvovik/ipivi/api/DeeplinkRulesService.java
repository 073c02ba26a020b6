package com.telvovik.ipivi.api;

import com.telvovik.ipivi.network.geocode.interceptor.AuthorizationInterceptor;
import com.telvovik.ipivi.network.geocode.interceptor.ConnectionCheckInterceptor;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.data.remote.deserializer.DeeplinkRulesDeserializer;
import com.telvovik.ipivi.data.remote.dto.DeeplinkRulesDto;

import h.a.m_2;

import j.w.d.j_2;

import java.util.concurrent.TimeUnit;

import n.n_2;
import n.q.a.h_2;
import n.s.f_2;

import okhttp3.OkHttpClient;

public interface DeeplinkRulesService {

    @f_2("apple-app-site-association")
    m_2<DeeplinkRulesDto> getDeeplinkRules();

    Factory factory = Factory.INSTANCE;

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final DeeplinkRulesService createService(ConditionChecker internetConnectionService, String baseUrl) {
            j_2.b(internetConnectionService, "internetConnectionService");
            j_2.b(baseUrl, "baseUrl");

            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.b(30, TimeUnit.SECONDS);
            httpBuilder.c(30, TimeUnit.SECONDS);
            httpBuilder.a(new ConnectionCheckInterceptor(internetConnectionService));
            httpBuilder.a(new AuthorizationInterceptor());

            OkHttpClient httpClient = httpBuilder.build();

            e.e.d.g_2 gsonBuilder = new e.e.d.g_2();
            gsonBuilder.a(DeeplinkRulesDto.class, new DeeplinkRulesDeserializer());
            e.e.d.f_2 gson = gsonBuilder.a();

            n_2.b_2 retrofitBuilder = new n_2.b_2();
            retrofitBuilder.a(baseUrl);
            retrofitBuilder.a(httpClient);
            retrofitBuilder.a(n.r.a.a_2.a(gson));
            retrofitBuilder.a(h_2.a());
            n_2 retrofit = retrofitBuilder.a();
            return retrofit.a(DeeplinkRulesService.class);
        }

        public final String getBaseUrl() {
            return "https://pl.exampleapp.example";
        }
    }
}
