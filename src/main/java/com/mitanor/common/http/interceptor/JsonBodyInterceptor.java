package com.mitanor.common.http.interceptor;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class JsonBodyInterceptor extends ParamInterceptor {

    public Map<String, Object> jsonParams = new HashMap<>();

    @Override
    public void addToRequest(Request.Builder builder, String key, Object value) {
        super.addToRequest(builder, key, value);
        if (jsonParams != null)
            jsonParams.put(key, value);
    }

    @Override
    public Request buildRequest(Request request, Request.Builder builder, RequestBody newBody) {
        String json = GsonUtils.toJson(jsonParams);
        return request.newBuilder().post(RequestBody.create(request.body().contentType(), json)).build();
    }

    //请求body
    @Override
    public void onRequestBody(RequestBody body) {
        super.onRequestBody(body);

        jsonParams = GsonUtils.fromJson(readBody(body), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    @Override
    public String getType2() {
        return bodyType;
    }

    public static class Builder extends ParamInterceptor.Builder {

        @Override
        public ParamInterceptor createInterceptor() {
            return new JsonBodyInterceptor();
        }
    }
}
