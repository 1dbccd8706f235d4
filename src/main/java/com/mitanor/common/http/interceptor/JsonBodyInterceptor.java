/*
 * Sends the request body as JSON with the configured parameters merged in. Within
 * ParamInterceptor.intercept, onRequestBody parses the incoming body into a map for the current
 * thread, addToRequest puts each parameter into that map, and buildRequest serializes it, clears
 * it and posts it as the new body.
 */
package com.mitanor.common.http.interceptor;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class JsonBodyInterceptor extends ParamInterceptor {

    public Map<String, Object> jsonParams = new HashMap<>();

    /**
     * Kept per thread because one instance can serve concurrent calls; initialValue gives an empty
     * map if addToRequest runs before any set.
     */
    private final ThreadLocal<Map<String, Object>> threadJsonParams = new ThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue() {
            return new HashMap<>();
        }
    };

    @Override
    public void addToRequest(Request.Builder builder, String key, Object value) {
        super.addToRequest(builder, key, value);
        // A parameter whose key is already in the body replaces the body's value.
        Map<String, Object> params = threadJsonParams.get();
        if (params != null)
            params.put(key, value);
    }

    @Override
    public Request buildRequest(Request request, Request.Builder builder, RequestBody newBody) {
        String json = GsonUtils.toJson(threadJsonParams.get());
        // Removing the map lets the next call on the same thread start fresh, without leftover
        // keys.
        threadJsonParams.remove();
        // The original content type is kept, and the request is always sent as POST.
        return request.newBuilder().post(RequestBody.create(request.body().contentType(), json)).build();
    }

    //请求body
    @Override
    public void onRequestBody(RequestBody body) {
        super.onRequestBody(body);

        // The body is parsed as a map; a null result is replaced by an empty map, so parameters
        // still go out.
        Map<String, Object> params = GsonUtils.fromJson(readBody(body), new TypeToken<Map<String, String>>() {
        }.getType());
        if (params == null)
            params = new HashMap<>();
        threadJsonParams.set(params);
    }

    @Override
    public String getType2() {
        // Reports that this interceptor puts its parameters in the body, unlike the base default
        // of header.
        return bodyType;
    }

    public static class Builder extends ParamInterceptor.Builder {

        @Override
        public ParamInterceptor createInterceptor() {
            // Supplies the instance that the base Builder constructor stores.
            return new JsonBodyInterceptor();
        }
    }
}
