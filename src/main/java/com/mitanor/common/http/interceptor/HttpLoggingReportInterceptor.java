package com.mitanor.common.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and responses at the level set, through okhttp's HttpLoggingInterceptor
 * (which is final, hence this wrapper). Added last to the clients of RetrofitFactory, UploadManager,
 * UploadArchiveManager and SimulatorUploadManager, all at Level.NONE.
 */
public class HttpLoggingReportInterceptor implements Interceptor {
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    public HttpLoggingReportInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        logging.setLevel(level);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
