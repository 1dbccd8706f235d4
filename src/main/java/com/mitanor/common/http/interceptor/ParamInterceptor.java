/*
 * Base for interceptors that add fixed key/value parameters to every outgoing request. intercept
 * calls the hooks in a set order: onRequest, onRequestBody, addToRequest once per stored
 * parameter, then buildRequest, and proceeds with the request that it returns. The base hooks do
 * nothing except buildRequest, which rebuilds with the original method and body, so subclasses
 * decide where parameters go. Parameters are filled in through the nested Builder, whose
 * constructor gets its instance from createInterceptor.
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
 * 参数拦截器的基类，实现添加参数到请求中
 */
//需要 build，配合Builder类
public abstract class ParamInterceptor implements Interceptor {
    /**
     * The runtime subclass's simple name, not the name of this base class.
     */
    public final String name = getClass().getSimpleName();

    public final String headerType = "header";
    public final String bodyType = "body";
    /**
     * Shared by every call through this instance and filled by Builder; HashMap gives no fixed
     * order for the addToRequest calls.
     */
    public Map<String, Object> params;

    public ParamInterceptor() {
        params = new HashMap<>();
    }

    /**
     * Writes the body into a buffer and decodes it as UTF-8; a null body gives "", and an
     * IOException gives the fixed text "did not work", which callers then receive as the body.
     */
    public String readBody(RequestBody requestBody) {
        try {
            Buffer requestBuffer = new Buffer();
            if (requestBody != null)
                requestBody.writeTo(requestBuffer);
            else
                return "";

            return requestBuffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }


    //region 可以被重写的方法

    //添加参数
    public void addToRequest(Request.Builder builder, String key, Object value) {
    }

    //重新build() request
    public Request buildRequest(Request request, Request.Builder builder, RequestBody newBody) {
        // Headers added to the builder by addToRequest are kept, along with the original method
        // and body.
        return builder.method(request.method(), newBody).build();
    }

    //传递给子类 request
    public void onRequest(Request request) {

    }

    //传递给子类 request body
    public void onRequestBody(RequestBody body) {

    }


    //endregion

    //region 可供子类选择调用的方法
    public String getType2() {
        return headerType;
    }

    //endregion

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        onRequest(request);

        final RequestBody body = request.body();

        onRequestBody(body);
        //region 把参数拼接到request

        if (params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                addToRequest(builder, entry.getKey(), entry.getValue());
            }
        }

        //endregion
        Request newRequest = buildRequest(request, builder, body);

        return chain.proceed(newRequest);
    }



    public static class Builder {

        public ParamInterceptor interceptor;

        public Builder() {
            // The overridable createInterceptor is called from the constructor, so a subclass
            // Builder's override decides the interceptor's type.
            interceptor = createInterceptor();
        }

        public Builder putDouble(String key, double value) {
            // Numbers are stored as strings; for example, putInt("page", 2) stores "2".
            return put(key, String.valueOf(value));
        }

        public Builder putFloat(String key, float value) {
            return put(key, String.valueOf(value));
        }

        public Builder putInt(String key, int value) {
            return put(key, String.valueOf(value));
        }

        public Builder putLong(String key, long value) {
            return put(key, String.valueOf(value));
        }

        public Builder putCharSequence(String key, CharSequence value) {
            return put(key, String.valueOf(value));
        }

        public Builder put(String key, String value) {
            // Putting an existing key replaces its earlier value.
            interceptor.params.put(key, value);
            return this;
        }

        public ParamInterceptor createInterceptor() {
            return null;
        }

        public ParamInterceptor build2() {
            // Returns the same instance on each call, so puts made after build2 still change it.
            return interceptor;
        }
    }

    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;

}
