package com.mitanor.market.data.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Older-generation entry to the cached API (written from its callers).
 */
public class StaticHttp {
    public static StaticHttpApi app = new Retrofit.Builder().baseUrl(HttpConst.CACHE_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(StaticHttpApi.class);
}
