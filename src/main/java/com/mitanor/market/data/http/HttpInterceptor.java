/*
 * Builds the OkHttp pieces for the app's HTTP client. One interceptor stamps each request with the
 * API version, a fixed channel tag and, when a user is signed in, the user id and token. Two more
 * rewrite caching rules: one gives responses a one-minute lifetime, and the other lets offline
 * requests accept cached data up to seven days stale. provideCache supplies the 100 MB disk cache
 * those rules act on.
 */
package com.mitanor.market.data.http;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.storage2.NetworkUtils2;
import unnamed.UserManager;

class HttpInterceptor {

    public static Interceptor requestBuilderInerceptor = (Interceptor.Chain chain) -> {
        Request req = chain.request();
        if (req.url() == null) {
            return chain.proceed(req);
        }
        HttpUrl url =
                req.url().newBuilder()
                        .addQueryParameter("ver", HttpConst.API_VERSION)
                        .addQueryParameter("channel", "baidu")
                        .build();
        Request.Builder reqBuilder = req.newBuilder().url(url);

        reqBuilder.addHeader("ver", HttpConst.API_VERSION);
        // The user is read on every request, so a login or logout applies to the next call without
        // rebuilding the client.
        if (UserManager.getInstance().user != null) {
            reqBuilder.addHeader("user", String.valueOf(UserManager.getInstance().user.userId));
            reqBuilder.addHeader("token", UserManager.getInstance().user.token);
        }

        Response res = chain.proceed(reqBuilder.build());

        if (res.code() == 404) {
            //removeHeaders
            res = res.newBuilder().removeHeader("Cache-Control").build();
        }

        return res;
    };

    public static Interceptor provideCacheInterceptor() {
        return (Interceptor.Chain chain) -> {
            // Whatever Cache-Control the server sent is replaced with max-age=60. When this runs
            // as a network interceptor, OkHttp's cache treats each stored response as fresh for
            // one minute.
            Response responseOriginal = chain.proceed(chain.request());
            //重新构造Response，可进行值得修改
            //构造一个CacheControl对象
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(1, TimeUnit.MINUTES)
                    .build();
            return responseOriginal.newBuilder()
                    .header("Cache-Control", cacheControl.toString())
                    .build();
        };
    }

    public static Interceptor provideOfflineCacheInterceptor(Context context) {
        return chain -> {
            Request request = chain.request();
            // Only offline requests change. A max-stale of seven days lets the cache answer with a
            // response up to seven days past expiry; with nothing cached, the request still fails.
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();

            }
            return chain.proceed(request);
        };
    }

    public static Cache provideCache(Context context) {
        Cache cache = null;
        // Any failure here yields null instead of an exception, and OkHttpClient.Builder takes a
        // null cache as meaning no cache.
        try {
            cache = new Cache(new File(context.getCacheDir(), "http_cache"),
                    100 * 1024 * 1024); // 100 MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }
}
