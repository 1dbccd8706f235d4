/*
 * Appends each stored pair as a URL query parameter. onRequest keeps a per-thread HttpUrl.Builder
 * copied from the request URL, and applyEntry adds to it. buildRequest swaps only the URL, keeping
 * the original method, headers and body.
 */
package com.mitanor.common.http.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class QueryInterceptor extends BaseHttpInterceptor {


  public HttpUrl.Builder urlBuilder;

  private final ThreadLocal<HttpUrl.Builder> localUrlBuilder = new ThreadLocal<>();

  @Override
  public void applyEntry(Request.Builder requestBuilder, String key, Object value) {
    super.applyEntry(requestBuilder, key, value);
    // addQueryParameter encodes the value and appends even when the name already exists, so a
    // clash yields two parameters, as in ?page=1&page=2.
    localUrlBuilder.get().addQueryParameter(key, (String) value);
  }


  /**
   * request 构造完成后回调(httpUrl)
   *
   * @param request 网络请求 {@link Request}
   */
  @Override
  public void onRequest(Request request) {
    HttpUrl.Builder builder = request.url().newBuilder();
    urlBuilder = builder;
    localUrlBuilder.set(builder);
  }

  @Override
  public Request buildRequest(Request originalRequest, Request.Builder requestBuilder, RequestBody requestBody) {
    HttpUrl newHttpUrl = localUrlBuilder.get().build();
    return originalRequest.newBuilder().url(newHttpUrl).build();
  }

  public static class Builder extends BaseHttpInterceptor.Builder {
    @Override
    public BaseHttpInterceptor createInterceptor() {
      return new QueryInterceptor();
    }
  }
}
