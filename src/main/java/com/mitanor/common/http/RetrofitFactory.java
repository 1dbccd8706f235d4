/*
 * Builds and holds one process-wide Retrofit instance for calling the API at baseUrl, reached
 * through getInstance. init puts together an OkHttp client whose interceptors run in the order
 * added: a parameter interceptor chosen by createInterceptor, then base URL, signing, response
 * decryption and logging. Signing and decryption get a BfConfigSimple read from the system
 * preferences. The client is built only on the first init or after setNeedsInit(true); any other
 * init call returns at once and ignores its arguments. createService must come after an init,
 * since retrofit is null until then.
 */
package com.mitanor.common.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.interceptor.BaseHttpInterceptor;
import com.mitanor.common.http.interceptor.FormBodyInterceptor;
import com.mitanor.common.http.interceptor.HeaderInterceptor;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.common.http.interceptor.HttpLoggingReportInterceptor;
import com.mitanor.common.http.interceptor.QueryInterceptor;
import com.mitanor.common.http.interceptor.ResponseDecryptInterceptor;
import com.mitanor.common.http.interceptor.SignInterceptor;
import com.google.gson.reflect.TypeToken;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public static final String LOG_TAG = "RetrofitFactory";

    public Retrofit retrofit;
    public boolean needsInit = true;//避免重复创建Retrofit实例
    /**
     * Holds the last non-empty map given to createInterceptor. It stays null until such a call,
     * and a later call with a null or empty map leaves it unchanged.
     */
    public Map<String, Object> params;
    /**
     * The API base URL, read when init builds the client. The system property market.api.url
     * replaces the default; the start or a test may also set this field (e.g. to a server on
     * 127.0.0.1) before the first init or before setNeedsInit(true).
     */
    public static String baseUrl = System.getProperty("market.api.url", "https://api.example/");

    public final static int CONNECT_TIMEOUT_SECONDS = 15;//连接超时
    public final static int READ_TIMEOUT_SECONDS = 15;//读取超时
    public final static int WRITE_TIMEOUT_SECONDS = 15;//写超时

    /**
     * The JVM guards class initialization, so concurrent first calls to getInstance still see a
     * single INSTANCE.
     */
    public static class SingletonHolder {
        //在类被初使用化的时才会去执行实例化的操作
        public final static RetrofitFactory INSTANCE = new RetrofitFactory();

        public static RetrofitFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RetrofitFactory getInstance() {
        return SingletonHolder.getInstance();
    }
    public <T> RequestBody toRequestBody(T obj){
       // The body is the value GsonUtils.toJson returns for obj, sent as application/json.
       return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(obj));
    }

    private RetrofitFactory() {
    }

    //101：表单参数，102：查询参数，其余：请求头参数
    public final BaseHttpInterceptor createInterceptor(int interceptorType, Map<String, Object> paramsMap) {
        BaseHttpInterceptor.Builder builder;
        // Any type other than 101 or 102, including 0 or a negative value, falls back to header
        // parameters.
        switch (interceptorType) {
            case 101:
                builder = new FormBodyInterceptor.Builder();
                break;
            case 102:
                builder = new QueryInterceptor.Builder();
                break;
            default:
                builder = new HeaderInterceptor.Builder();
                break;
        }
        // Each value goes through String.valueOf, so a null value becomes the text "null". A null
        // or empty map builds an interceptor with no parameters.
        if (paramsMap != null && paramsMap.size() != 0) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                builder.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            params = paramsMap;
            return builder.build2();
        }

        //返回默认Build，创建BaseHttpInterceptor实例
        return builder.build2();
    }

    public RetrofitFactory init(int interceptorType, Map<String, Object> paramsMap) {
        //Retrofit实例化，通过needsInit判断是否需要重新实例化
        if (needsInit) {
            String userJsonInfo = SpUtils.getInstance().getString("userInfo");
            if (paramsMap == null && !TextUtils.isEmpty(userJsonInfo)) {
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map userInfoMap = (Map) GsonUtils.fromJson(userJsonInfo, type);
            }
            BfConfigSimple configSimple = null;
            String bfConfigJson = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    .getString("bfConfigSimple");

            // A missing or empty stored config leaves configSimple null, and that null is what the
            // sign and decrypt interceptors receive.
            if (!TextUtils.isEmpty(bfConfigJson)) {
                configSimple = GsonUtils.fromJson(bfConfigJson, BfConfigSimple.class);
            }

            // In OkHttp's chain the parameters are added before signing, and the logging
            // interceptor, added last, sees the finished request and also the response before
            // ResponseDecryptInterceptor handles it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(createInterceptor(interceptorType, paramsMap))
                    .addInterceptor(new HttpBaseUrlInterceptor())
                    .addInterceptor(new SignInterceptor(configSimple))
                    .addInterceptor(new ResponseDecryptInterceptor(configSimple))
                    .addInterceptor(new HttpLoggingReportInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));

            // baseUrl is read only here, so a later change to it takes effect only after
            // setNeedsInit(true) and another init. Retrofit rejects a base URL whose path lacks a
            // trailing slash, so a market.api.url value must keep it.
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
            // This is set only after the build succeeds, so an exception during building leaves
            // needsInit true and the next init tries again.
            needsInit = false;
        }
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * 创建服务接口
     *
     * @param clz 服务接口
     * @param <T> 泛型
     * @return 返回创建的服务接口
     */
    public <T> T createService(Class<T> clz) {
        // Throws NullPointerException if init has never run, because retrofit is still null.
        return retrofit.create(clz);
    }

    public boolean isNeedsInit() {
        return needsInit;
    }

    /**
     * Passing true makes the next init rebuild the client from its own arguments, the current
     * baseUrl and the stored config. Services created before that keep the old Retrofit instance.
     */
    public void setNeedsInit(boolean needsInit) {
        this.needsInit = needsInit;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
