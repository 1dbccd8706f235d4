/*
 * Sends the request as a POST whose JSON body merges the original JSON body with the stored pairs.
 * readBody parses the current body into a map held in a ThreadLocal. applyEntry adds each pair,
 * overwriting a key already present, and buildRequest serialises the map with Gson under the
 * original body's content type.
 */
package com.mitanor.common.http.interceptor;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 将请求参数转换为JSON，作为POST请求的body发送
 */
public class HttpCommonPostJsonInterceptor extends BaseHttpInterceptor {
  public Map<String, Object> jsonParams;

  {
    jsonParams = new HashMap<>();
  }

  private final ThreadLocal<Map<String, Object>> localJsonParams = new ThreadLocal<>();

  /**
   * 收集参数，用于生成JSON body
   */
  @Override
  public void applyEntry(Request.Builder builder, String key, Object value) {
    super.applyEntry(builder, key, value);
    if (localJsonParams.get() != null)
      localJsonParams.get().put(key, value);
  }

  @Override
  public Request buildRequest(Request request, Request.Builder builder, RequestBody body) {
    //移除原来的RequestBody，将Body设置成已经转换JSON的参数
    String jsonParamsStr = GsonUtils.toJson(localJsonParams.get());
    // Uses POST whatever method the original request had.
    return request.newBuilder().post(RequestBody.create(request.body().contentType(), jsonParamsStr)).build();
  }

  @Override
  public void readBody(RequestBody body) {
    super.readBody(body);
    String paramsStr = bodyToString(body);
    Type mType = new TypeToken<Map<String, String>>() {
    }.getType();
    Map<String, Object> params = (Map<String, Object>) GsonUtils.fromJson(paramsStr, mType);
    // A null parse result becomes an empty map, so applyEntry still has a map to fill and the body
    // is serialised as an object.
    if (params == null)
      params = new HashMap<>();
    jsonParams = params;
    localJsonParams.set(params);
  }


  public static class Builder extends BaseHttpInterceptor.Builder {
    @Override
    public BaseHttpInterceptor createInterceptor() {
      return new HttpCommonPostJsonInterceptor();
    }
  }

  //参数放在body中
  @Override
  public String getDataKey() {
    return bodyKey;
  }
}
