/*
 * Sends a request to another scheme, host and port chosen by its urlName header, then removes that
 * header. "cache" and "up" map straight to cacheUrl and upUrl. "reportBug" switches to reportUrl
 * only when a multipart part named type holds 4 or 5; otherwise the original host stays. The
 * request's path and query are kept, and only scheme, host and port come from the chosen base.
 */
package com.mitanor.common.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import annotation.NonNullReturn;

/**
 * 根据请求头urlName切换请求的host
 */
public class HttpBaseUrlInterceptor implements Interceptor {
  public static final String CACHE = "cache";
  public static final String UP = "up";
  public static final String REPORT_BUG = "reportBug";
  public final static String BASE_URL_INTERCEPTOR_TAG = "HttpBaseUrlInterceptor";
  // Hosts for the urlName values, and picUrl: where an uploaded post picture is served from. The system properties
  // market.cache.url, market.up.url, market.report.url and market.pic.url replace the defaults; the start or a test
  // may also set these fields.
  public static String cacheUrl = System.getProperty("market.cache.url", "https://static-content.example/");
  public static String upUrl = System.getProperty("market.up.url", "https://file-upload.example/");
  public static String reportUrl = System.getProperty("market.report.url", "http://bug-report.example/");
  public static String picUrl = System.getProperty("market.pic.url", "http://images.example/");

  @NonNullReturn
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    //获取request的创建者builder
    Request.Builder builder = request.newBuilder();
    HttpUrl httpUrl = request.url();
    // 其他情况保持原来的地址
    HttpUrl baseHttpUrl = httpUrl;
    // Only the first urlName value counts. An unrecognised value keeps the original address but
    // still loses the header.
    List<String> headerValues = request.headers("urlName");
    if (headerValues != null && headerValues.size() > 0) {
      String value = headerValues.get(0);
      if (CACHE.equals(value)) {
        baseHttpUrl = HttpUrl.parse(cacheUrl);
      } else if (UP.equals(value)) {
        baseHttpUrl = HttpUrl.parse(upUrl);
      } else if (REPORT_BUG.equals(value)) {
        boolean useReportHost = false;
        MultipartBody multipartBody = (MultipartBody) request.body();
        if (multipartBody != null) {
          List<MultipartBody.Part> parts = multipartBody.parts();
          for(MultipartBody.Part part : parts){
            Headers headers = part.headers();
            if(headers != null && headers.size() > 0){
              // Takes the part's first header, which for a part made by
              // MultipartBody.Part.createFormData is Content-Disposition. For example, form-data;
              // name="type" becomes form-data;name=type, splits into two pieces, and name=type
              // gives the key type. A part that also has a filename splits into three pieces and
              // is skipped.
              String headerStr = headers.value(0);
              headerStr = headerStr.replace(" ", "").replace("\"", "");
              String[] headerStrArr = headerStr.split(";");
              if(headerStrArr.length==2){
                String keyStr = headerStrArr[1];
                String[] keyStrArr = keyStr.split("=");
                RequestBody partRequestBody = part.body();
                // Only parts under 1024 bytes are copied into memory and compared as text.
                if(keyStrArr.length>1 && partRequestBody.contentLength() < 1024){
                  String key = keyStrArr[1];
                  Buffer buffer = new Buffer();
                  partRequestBody.writeTo(buffer);
                  String value1 = buffer.readUtf8();
                  if((TextUtils.equals(key, "type") && TextUtils.equals(value1, "4"))
                          || (TextUtils.equals(key, "type") && TextUtils.equals(value1, "5"))){
                    useReportHost = true;
                    break;
                  }
                }
              }
            }
          }
        }
        // type为4或5时切换到上报地址
        if(useReportHost){
          baseHttpUrl = HttpUrl.parse(reportUrl);
        }
      }
      builder.removeHeader("urlName");
    } else {
      return chain.proceed(request);
    }

    HttpUrl newHttpUrl = httpUrl.newBuilder()
        .scheme(baseHttpUrl.scheme())
        .host(baseHttpUrl.host())
        .port(baseHttpUrl.port())
        .build();

    return chain.proceed(builder.url(newHttpUrl).build());
  }
}
