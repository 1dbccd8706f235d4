/*
 * Adapts an OkHttp client into a Picasso Downloader and wraps it in one shared Picasso instance,
 * so images load through that client's interceptors and cache. Picasso's network-policy flags
 * become an OkHttp CacheControl, and the request runs synchronously. The body stream goes back to
 * Picasso with a flag saying whether it came from cache. The downloader and the Picasso instance
 * are each built on first use and then reused; the client and Context passed on later calls are
 * ignored.
 */
package com.mitanor.market.data.http;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class HttpsPicasso {

    private static Downloader downloader;

    public static Downloader getDownloader(final OkHttpClient client) {
        if (downloader == null) {
            downloader = new Downloader() {

                @Override
                public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
                    CacheControl cacheControl = null;
                    // A policy of 0 sets no flags, so the request carries no CacheControl and
                    // ordinary HTTP caching applies. Offline-only becomes FORCE_CACHE, so an image
                    // missing from the cache comes back as a 504, which the code >= 300 check
                    // below turns into a ResponseException.
                    if (networkPolicy != 0) {
                        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                            cacheControl = CacheControl.FORCE_CACHE;
                        } else {
                            CacheControl.Builder builder = new CacheControl.Builder();
                            if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                                builder.noCache();
                            }

                            if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                                builder.noStore();
                            }

                            cacheControl = builder.build();
                        }
                    }

                    Request.Builder builder1 = new Request.Builder().url(uri.toString());
                    if (cacheControl != null) {
                        builder1.cacheControl(cacheControl);
                    }


                    okhttp3.Response response = client.newCall(builder1.build()).execute();
                    int code = response.code();
                    // The body is closed before throwing so the connection is released, and the
                    // status code reaches Picasso inside the exception.
                    if (code >= 300) {
                        response.body().close();
                        throw new ResponseException(code + " " + response.message(), networkPolicy, code);
                    } else {
                        boolean fromCache = response.cacheResponse() != null;
                        ResponseBody responseBody = response.body();
                        // contentLength is -1 when the server sends no length.
                        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
                    }
                }

                @Override
                public void shutdown() {
                    // This closes the disk cache of the client itself, which also affects every
                    // other caller using that OkHttpClient.
                    Cache cache = client.cache();
                    if (cache != null) {
                        try {
                            cache.close();
                        } catch (IOException ignored) {
                            // 关闭缓存失败时忽略
                        }
                    }

                }

            };
        }
        return downloader;
    }

    public static class PicassoHolder {

        private static Picasso picasso;

        public static Picasso getInstance(OkHttpClient client, Context context) {
            if (picasso == null) {
                picasso = new Picasso.Builder(context).downloader(getDownloader(client)).build();
            }

            return picasso;
        }

    }
}
