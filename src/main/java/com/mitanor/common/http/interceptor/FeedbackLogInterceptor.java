/*
 * Logs OkHttp traffic in the style of HttpLoggingInterceptor and, when a call fails or the server
 * answers badly, posts a report as a form to a feedback endpoint. intercept either proceeds
 * quietly (level NONE and no matching user) or writes the request line, headers and plaintext
 * bodies through the logger before and after proceeding. An exception thrown by proceed goes to
 * logFeedback as a stack trace string, while a status of 400 or more, or an HTML page in the
 * body-logging path, goes to reportError. Both report methods build the same form, add app and
 * device fields only once the user agreement flag is set, and send it asynchronously, with
 * feedbackCallback logging the reply.
 */
package com.mitanor.common.http.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import app.config3.CacheNames;
import app.util.DateUtils;
import app.util.PreferenceHelper;
import device.DeviceIdUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import annotations.NonNull2;

/**
 * 仿照 okhttp3.logging.HttpLoggingInterceptor,
 * 主要是打印日志，如果接口异常则提交到反馈里面
 */
public final class FeedbackLogInterceptor implements Interceptor {
    /**
     * Default charset for bodies whose content type is missing or names no charset.
     */
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Volatile so a setLevel call from another thread is seen by later calls; intercept reads it
     * once into a local, so a change during a call does not mix modes.
     */
    public volatile HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
    /**
     * Read once from preferences in the constructor; intercept searches it for two user_id
     * substrings to force full logging, and later changes to the stored value are not seen.
     */
    public String userInfo;

    public HttpLoggingInterceptor.Level getLevel() {
        return level;
    }

    public FeedbackLogInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        // Rejecting null lets every level check use == safely; NONE is the way to turn logging
        // off.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    /**
     * Receives every log line, including the replies logged by feedbackCallback.
     */
    public final HttpLoggingInterceptor.Logger logger;

    /**
     * Create an interceptor which writes using the supplied logger.
     */
    public FeedbackLogInterceptor(HttpLoggingInterceptor.Logger logger) {
        this.logger = logger;
        userInfo = PreferenceHelper.getInstance().getString("userInfo");
    }

    /**
     * Create an interceptor which uses {@link HttpLoggingInterceptor.Logger#DEFAULT}.
     */
    public FeedbackLogInterceptor() {
        this(HttpLoggingInterceptor.Logger.DEFAULT);
    }

    /**
     * Static accessors used by feedbackCallback to read this instance's level and logger.
     */
    public static HttpLoggingInterceptor.Level levelOf(FeedbackLogInterceptor interceptor) {
        return interceptor.level;
    }

    public static HttpLoggingInterceptor.Logger loggerOf(FeedbackLogInterceptor interceptor) {
        return interceptor.logger;
    }

    /**
     * Copies at most the first 64 bytes into a separate buffer, so the caller's buffer is left
     * unread, then decodes up to 16 code points; any ISO control character that is not whitespace
     * marks the data as binary. For example, "{\"a\":1}\n" passes because the newline counts as
     * whitespace, and an empty buffer returns true because the loop breaks at once.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Any Content-Encoding other than identity, such as gzip, means the raw bytes are not readable
     * text, so body logging is skipped; a missing header counts as not encoded.
     */
    public final boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * 把异常堆栈转换为字符串
     */
    public final String stackTraceToString(Throwable ex) {
        // A null throwable gives an empty string, which the emptiness check in intercept relies
        // on.
        if (ex == null) {
            return "";
        }
        StringBuilder exceptionMsg = new StringBuilder();

        exceptionMsg.append("ExceptionDetailed:").append("\n");
        exceptionMsg.append("====================Exception Info====================").append("\n");
        exceptionMsg.append(ex.toString()).append("\n");

        for (StackTraceElement element : ex.getStackTrace()) {
            exceptionMsg.append(element.toString()).append("\n");
        }

        // Only the direct cause is added; causes nested deeper than one level are left out.
        Throwable cause = ex.getCause();
        if (cause != null) {
            exceptionMsg.append("【Caused by】: ").append(cause.toString()).append("\n");
            for (StackTraceElement element : cause.getStackTrace()) {
                exceptionMsg.append(element.toString()).append("\n");
            }
        }
        exceptionMsg.append("===================================================");

        return exceptionMsg.toString();
    }

    /**
     * 把异常堆栈信息组合一下，用form表单形式提交到服务器
     */
    public final void logFeedback(Request request, RequestBody requestBody, String exception) {
        // Headers and form fields share one map, and form fields are added after headers, so a
        // field with a header's name replaces the header value.
        Context context = Utils.getApp().getApplicationContext();
        Map<String, String> formParams = new HashMap<>();
        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            formParams.put(headers.name(i), headers.value(i));
        }
        RequestBody body = requestBody;
        // Only FormBody bodies are copied, using their encoded names and values; JSON or other
        // bodies add nothing.
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                formParams.put(formBody.encodedName(i), formBody.encodedValue(i));
            }
        }
        // A fixed code marks failures thrown before any HTTP status was received, unlike
        // reportError, which sends the real status.
        formParams.put("code", "555>>" + "服务器连接超时等异常");
        formParams.put("url", String.valueOf(request.url()));
        if (!TextUtils.isEmpty(exception)) {
            formParams.put("exception", exception);
        }
        formParams.put("time", DateUtils.formatNowWith("yyyy-MM-dd HH:mm:ss"));
        // 获取渠道名称
        String channel;
        try {
            // The channel comes from the manifest meta-data; if the package is not found,
            // "official" is used.
            channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString("UM_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "official";
        }
        // The whole map is serialized as JSON into a single content field.
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", "6")
                .add("content", GsonUtils.toJson(formParams))
                .add("channel", channel);
        // App and device fields are added only when the agreement flag in the system cache is
        // true; otherwise the report holds just type, content and channel. Blank values become
        // "未知".
        boolean agree = SPUtils.getInstance(CacheNames.systemCacheName).getBoolean(
                "key_user_agreement", false);
        if (agree) {
            builder.add("version", TextUtils.isEmpty(com.blankj.utilcode.util.AppUtils.getAppVersionName()) ? "未知" : com.blankj.utilcode.util.AppUtils.getAppVersionName())
                    .add("vercode", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()))
                    .add("brand", TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer())
                    .add("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel())
                    .add("serial", TextUtils.isEmpty(DeviceUtils.getUniqueDeviceId()) ? "未知" : DeviceUtils.getUniqueDeviceId())
                    .add("osver", String.valueOf(DeviceUtils.getSDKVersionCode()))
                    .add("widevine", TextUtils.isEmpty(DeviceIdUtil.getWidevineId()) ? "未知" : DeviceIdUtil.getWidevineId())
                    .add("oaid", !TextUtils.isEmpty(DeviceIdUtil.getOaid(context)) ? DeviceIdUtil.getOaid(context) : "未知");
        }
        FormBody feedbackBody = builder.build();
        Request newRequest = new Request.Builder()
                .url("https://report.app.example/feedback_add")
                .post(feedbackBody)
                .build();
        // A fresh client carries none of this interceptor, so the report call is not logged or
        // reported by it and cannot report its own failure in a loop; enqueue keeps intercept from
        // waiting on it.
        OkHttpClient client = new OkHttpClient();
        client.newCall(newRequest).enqueue(feedbackCallback);
    }

    /** Logs the answer to a feedback report, at the interceptor's level. */
    private final Callback feedbackCallback = new Callback() {
        @Override
        public void onFailure(@NonNull2 Call call, @NonNull2 IOException e) {
            // At level NONE, a failed report is dropped silently.
            if (levelOf(FeedbackLogInterceptor.this) == HttpLoggingInterceptor.Level.NONE) {
                return;
            }
            loggerOf(FeedbackLogInterceptor.this).log(e.getMessage());
        }

        @Override
        public void onResponse(@NonNull2 Call call, @NonNull2 Response response) {
            // try-with-resources closes the body even when the NONE check returns early.
            try (ResponseBody responseBody = response.body()) {
                if (levelOf(FeedbackLogInterceptor.this) == HttpLoggingInterceptor.Level.NONE) {
                    return;
                }
                // string() reads the whole reply body before logging it with the status.
                loggerOf(FeedbackLogInterceptor.this).log("result: " + response.code() + "  " + responseBody.string());
            } catch (IOException e) {
                loggerOf(FeedbackLogInterceptor.this).log(e.getMessage());
            }
        }
    };

    /**
     * 上报api错误
     */
    public final void reportError(Response response, int code, Exception exception) {
        // Works like logFeedback, but takes the request from the response, uses the real HTTP
        // status as the code and adds the exception's full stack trace.
        Context context = Utils.getApp().getApplicationContext();
        Map<String, String> formParams = new HashMap<>();
        Request request = response.request();
        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            formParams.put(headers.name(i), headers.value(i));
        }
        RequestBody body = request.body();

        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                formParams.put(formBody.encodedName(i), formBody.encodedValue(i));
            }
        }
        formParams.put("code", String.valueOf(code));
        // Without an exception, the report carries no exception field.
        if (null != exception)
            formParams.put("exception", stackTraceToString(exception));
        formParams.put("url", String.valueOf(request.url()));
        formParams.put("time", DateUtils.formatNowWith("yyyy-MM-dd HH:mm:ss"));
        // 获取渠道名称
        String channel;
        try {
            channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString("UM_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "official";
        }
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", "6")
                .add("content", GsonUtils.toJson(formParams))
                .add("channel", channel);
        boolean agree = SPUtils.getInstance(CacheNames.systemCacheName).getBoolean(
                "key_user_agreement", false);
        if (agree) {
            builder.add("version", TextUtils.isEmpty(com.blankj.utilcode.util.AppUtils.getAppVersionName()) ? "未知" : com.blankj.utilcode.util.AppUtils.getAppVersionName())
                    .add("vercode", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()))
                    .add("brand", TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer())
                    .add("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel())
                    .add("serial", TextUtils.isEmpty(DeviceUtils.getUniqueDeviceId()) ? "未知" : DeviceUtils.getUniqueDeviceId())
                    .add("osver", String.valueOf(DeviceUtils.getSDKVersionCode()))
                    .add("widevine", TextUtils.isEmpty(DeviceIdUtil.getWidevineId()) ? "未知" : DeviceIdUtil.getWidevineId())
                    .add("oaid", !TextUtils.isEmpty(DeviceIdUtil.getOaid(context)) ? DeviceIdUtil.getOaid(context) : "未知");
        }
        FormBody feedbackBody = builder.build();
        Request newRequest = new Request.Builder()
                .url("https://report.app.example/feedback_add")
                .post(feedbackBody)
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(newRequest).enqueue(feedbackCallback);
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        // A single read of the volatile field keeps one level for the whole call.
        HttpLoggingInterceptor.Level level = this.level;
        Request request = chain.request();
        boolean isDebug = false;
        // A plain substring match on the stored user JSON; a match forces full body logging even
        // at level NONE.
        if (!TextUtils.isEmpty(userInfo) && (userInfo.contains(",\"user_id\":20351470,") || userInfo.contains(",\"user_id\":15162794,"))) {
            isDebug = true;
        }

        // Quiet path: nothing is logged, but failures and error statuses are still reported.
        if (level == HttpLoggingInterceptor.Level.NONE && !isDebug) {
            Response response = null;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                // 把异常堆栈信息组合一下，用form表单形式提交到服务器
                String ex = stackTraceToString(e);
                // 如果是关闭就不用提交异常了
                // java.io.IOException: Canceled
                // java.net.SocketException: Socket closed
                if (!TextUtils.isEmpty(ex) && ex.contains("java.io.IOException: Canceled")
                        || ex.contains("java.net.SocketException: Socket closed")) {
                    // Cancelled calls and closed sockets are rethrown without a report, matched by
                    // text inside the formatted trace.
                    throw e;
                }
                // The report is only queued, and the exception is still rethrown, so callers see
                // the same failure.
                logFeedback(request, request.body(), ex);
                throw e;
            }
            int code = response.code();
            // The response is returned unchanged after reporting.
            if (code >= 400) {
                reportError(response, code, new Exception("Api接口报400以上的错误。"));
            }
            return response;
        }

        // A matching user implies BODY, and BODY implies headers; for example, HEADERS gives
        // logHeaders true and logBody false.
        boolean logBody = level == HttpLoggingInterceptor.Level.BODY || isDebug;
        boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // An application interceptor has no connection, so the log line then assumes HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "Headers --> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // The body size goes in the start line only when headers are not logged; -1 means unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                // Content type and length are taken from the body because they may not be in the
                // request headers yet.
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("Headers --> END " + request.method());
            } else if (isEncoded(request.headers())) {
                logger.log("Headers --> END " + request.method() + " (encoded body omitted)");
            } else {
                // The body is written once into a buffer for logging and again when proceed sends
                // it.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The charset named in the content type is used, falling back to UTF-8.
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                if (isPlaintext(buffer)) {
                    logger.log(buffer.readString(charset));
                    logger.log("Headers --> END "
                            + request.method()
                            + " ("
                            + requestBody.contentLength()
                            + "-byte body)");
                } else {
                    logger.log("Headers --> END "
                            + request.method()
                            + " (binary "
                            + requestBody.contentLength()
                            + "-byte body omitted)");
                }
            }
        }

        // The timing covers only proceed, not the logging above.
        long startNs = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is logged before the same report-or-rethrow rules as the quiet path.
            logger.log("Body <-- HTTP FAILED: " + e);

            // 把异常堆栈信息组合一下，用form表单形式提交到服务器
            String ex = stackTraceToString(e);
            // 如果是关闭就不用提交异常了
            // java.io.IOException: Canceled
            // java.net.SocketException: Socket closed
            if (!TextUtils.isEmpty(ex) && ex.contains("java.io.IOException: Canceled")
                    || ex.contains("java.net.SocketException: Socket closed")) {
                throw e;
            }
            logFeedback(request, requestBody, ex);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        int code = response.code();
        // Error statuses are reported here, before any body is read, even if body logging is off.
        if (code >= 400) {
            reportError(response, code, new Exception("Api接口报400以上的错误。"));
        }
        // -1 means the server gave no length; it prints as unknown-length.
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("Body <-- "
                + response.code()
                + ' '
                + response.message()
                + ' '
                + response.request().url()
                + " ("
                + tookMs
                + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "")
                + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            // hasBody is false for HEAD and for statuses such as 204 and 304, which carry no body.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                logger.log("Body <-- END HTTP");
            } else if (isEncoded(response.headers())) {
                logger.log("Body <-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // The whole body is loaded into the source's own buffer, so the caller can still
                // read all of it afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // Binary bodies return early with only their size logged.
                if (!isPlaintext(buffer)) {
                    logger.log("");
                    logger.log("Body <-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }

                // A length of 0 skips printing, but an unknown length of -1 is still read.
                if (contentLength != 0) {
                    // Reading from a clone leaves the buffered body intact for the caller.
                    String body = buffer.clone().readString(charset);
                    // An HTML page with a status below 400 is reported with the page text as the
                    // message; the uppercase check also matches "<!doctype html>".
                    if (code < 400 && body.toUpperCase().startsWith("<!DOCTYPE HTML>")) {
                        reportError(response, code, new Exception(body));
                    }
                    logger.log("");
                    logger.log(body);
                }

                logger.log("Body <-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }
}
