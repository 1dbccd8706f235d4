package com.mitanor.market.data.http;

import android.content.Context;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.data.http.data.Response;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

import unnamed.ApiCall;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Older-generation entry to the API (written from its callers): init builds the client and app.
 */
public class Http {
    public static HttpApi app;
    private static OkHttpClient client;

    public static void init(Context context) {
        client = new OkHttpClient.Builder().addInterceptor(HttpInterceptor.requestBuilderInerceptor).build();
        app = new Retrofit.Builder().baseUrl(RetrofitFactory.baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiCall.FACTORY)
                .build().create(HttpApi.class);
    }

    public static Picasso getPicasso(Context context) {
        return HttpsPicasso.PicassoHolder.getInstance(client != null ? client : new OkHttpClient(), context);
    }

    /**
     * The data of a reply whose code is 1; any other code fails with the server message.
     */
    public static <T> T getData(Response<T> response) {
        if (response.code != 1) throw new HttpException(response.code, response.msg);
        return response.data;
    }
}
