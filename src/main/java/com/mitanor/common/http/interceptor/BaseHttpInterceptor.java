/*
 * Lets an OkHttp interceptor add a fixed set of key/value pairs to each request, with each
 * subclass choosing where they go. intercept calls the hooks in a fixed order: onRequest on the
 * original request, readBody on its body, applyEntry once per stored pair, then buildRequest to
 * make what is sent. The pairs live in params, which Builder fills once and every request through
 * the instance shares. Subclasses that need per-request state keep it in ThreadLocals set by the
 * first two hooks and read by the last two.
 */
package com.mitanor.common.http.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 拦截器基类，由子类决定参数写入请求的方式
 */
public abstract class BaseHttpInterceptor implements Interceptor {
  public final String className = this.getClass().getSimpleName();
  public final String headerKey = "header";
  public final String bodyKey = "body";

  public static final int CODE_100 = 100;
  public static final int CODE_101 = 101;
  public static final int CODE_102 = 102;

  /**
   * 以String<key,Value>的方式储存参数
   */
  public Map<String, Object> params;

  {
    params = new HashMap<>();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();

    onRequest(originalRequest);
    RequestBody requestBody = originalRequest.body();
    readBody(requestBody);
    if (params.size() > 0) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        applyEntry(requestBuilder, entry.getKey(), entry.getValue());
      }
    }
    // With no override, the result keeps the original method and body and carries whatever
    // applyEntry set on requestBuilder.
    Request request = buildRequest(originalRequest, requestBuilder, requestBody);

    return chain.proceed(request);
  }

  /**
   * 获取请求类型 HeaderKey或者BodyKey
   * 默认为"header"
   *
   * @return "header"或者"body"
   */
  public String getDataKey() {
    return headerKey;
  }

  /**
   * request 构造完成后回调(httpUrl)
   *
   * @param request 网络请求 {@link Request}
   */
  public void onRequest(Request request) {
  }

  public void readBody(RequestBody requestBody) {
  }

  /**
   * 读取body数据
   *
   * @param request requestBody
   * @return body内容
   */
  public String bodyToString(final RequestBody request) {
    // Writes the body into memory and reads it back as UTF-8. A null body gives an empty result,
    // and a write failure returns the fixed text "did not work" instead of throwing.
    try {
      final Buffer buffer = new Buffer();
      if (request != null) {
        request.writeTo(buffer);
      } else {
        return "";
      }
      return buffer.readUtf8();
    } catch (final IOException e) {
      return "did not work";
    }
  }

  /**
   * 重写此方法是为了使键值对入
   * {@link #getDataKey()}
   * 相对应的请求类型
   *
   * @param requestBuilder  requestBuilder
   * @param key             key
   * @param value           value
   */
  public void applyEntry(Request.Builder requestBuilder, String key, Object value) {
  }

  public Request buildRequest(Request originalRequest, Request.Builder requestBuilder, RequestBody requestBody) {
    return requestBuilder.method(originalRequest.method(),
        requestBody).build();
  }

  /**
   * 静态内部类  规范Builder
   */
  public static class Builder {
    public BaseHttpInterceptor interceptor;

    /**
     * Calls the overridable createInterceptor, so each subclass Builder holds its own interceptor
     * type before any put runs.
     */
    public Builder() {
      interceptor = createInterceptor();
    }

    /**
     * Every typed put stores the String.valueOf form, for example putDouble("p", 1.5) stores
     * "1.5", which lets subclasses cast values to String.
     */
    public Builder putInt(String key, int value) {
      return put(key, String.valueOf(value));
    }

    public Builder putDouble(String key, double value) {
      return put(key, String.valueOf(value));
    }

    public Builder putFloat(String key, float value) {
      return put(key, String.valueOf(value));
    }

    public Builder putString(String key, CharSequence value) {
      return put(key, String.valueOf(value));
    }

    public Builder putLong(String key, long value) {
      return put(key, String.valueOf(value));
    }

    public BaseHttpInterceptor build2() {
      return interceptor;
    }

    /**
     * A repeated key overwrites the earlier value in the HashMap, so only the last put for a key
     * is sent.
     */
    public Builder put(String key, String value) {
      interceptor.params.put(key, value);
      return this;
    }

    /**
     * 到底创建哪个具体的拦截器
     *
     * @return 具体的拦截器
     */
    public BaseHttpInterceptor createInterceptor() {
      return null;
    }


  }

}
