package com.mitanor.market.data.http;

import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiCall;

/**
 * Older-generation entry to the cached API (written from its callers).
 */
public class StaticHttp {
    public static StaticHttpApi app = new Retrofit.Builder().baseUrl(HttpBaseUrlInterceptor.cacheUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCall.FACTORY)
            .build().create(StaticHttpApi.class);
}
