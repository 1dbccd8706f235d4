/*
 * Uploads a local file to Baidu object storage and then registers it as an archive with the
 * backend, reporting each stage to the registered UploadCallback listeners. uploadArchive saves
 * the app metadata into instance fields, asks the server for temporary storage credentials for an
 * object key derived from the file's MD5, and hands a configured BosClient to uploadToBos.
 * uploadToBos reports progress and calls createArchive once the upload completes, and
 * createArchive posts the saved metadata as JSON. All requests share one OkHttpClient and one
 * Request.Builder whose user and token headers are rewritten before each request. Calls use the
 * blocking execute(), so the whole chain runs on the caller's thread.
 */
package com.mitanor.market.ui.activity.upShare;

import android.text.TextUtils;

import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.http.DefaultRetryPolicy;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.PutSuperObjectRequest;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpLoggingReportInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.storage2.SpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

public class UploadArchiveManager {
    /**
     * Guards the lazy creation in getInstance so concurrent first callers build only one instance.
     */
    public static final Lock instanceLock = new ReentrantLock();
    public static UploadArchiveManager instance;
    /**
     * Copy-on-write lets listeners be added or removed while a notification loop runs, because
     * each loop iterates a snapshot.
     */
    public final List<UploadCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Each request is added just before execute() and removed after its response has been handled.
     */
    public final List<Call> activeCalls = new CopyOnWriteArrayList<>();
    /**
     * Set by uploadArchive and read later by createArchive, so starting a second upload before the
     * first finishes overwrites the metadata the first will send.
     */
    public AppJson appInfo;
    public String uploadName;
    public String description;
    public List<String> images;
    // 共享资源
    public OkHttpClient httpClient;
    /**
     * Headers stay on this builder across requests, while url() and post() are replaced each time
     * a request is built from it.
     */
    public Request.Builder requestBuilder;

    public final Lock clientLock = new ReentrantLock();
    public final Lock requestBuilderLock = new ReentrantLock();

    /**
     * Double-checked lazy initialisation: the lock is taken only while instance is still null.
     */
    public static UploadArchiveManager getInstance() {
        if (instance == null) {
            try {
                instanceLock.lock();
                if (instance == null) {
                    instance = new UploadArchiveManager();
                }
            } finally {
                instanceLock.unlock();
            }
        }
        return instance;
    }

    /**
     * Null is ignored, and a listener added twice receives every event twice.
     */
    public void addCallback(UploadCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(UploadCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Built once on first use and then reused for the credential request and the archive request.
     */
    public final OkHttpClient getHttpClient() {
        if (httpClient == null) {
            try {
                clientLock.lock();
                if (httpClient == null) {
                    HttpLoggingReportInterceptor interceptor = new HttpLoggingReportInterceptor();
                    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    httpClient = new OkHttpClient.Builder()
                            .addInterceptor(interceptor)
                            .build();
                }
            } finally {
                clientLock.unlock();
            }
        }
        return httpClient;
    }

    /**
     * Fixed headers are added only once, when the builder is first created. Device headers depend
     * on the agreement flag at that moment, so a later change to that flag does not affect the
     * cached builder.
     */
    public final Request.Builder getRequestBuilder() {
        if (requestBuilder == null) {
            try {
                requestBuilderLock.lock();
                if (requestBuilder == null) {
                    requestBuilder = new Request.Builder();
                    requestBuilder.header("ver", "1.1");
                    requestBuilder.header("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()));

                    // A null channel is sent as "app".
                    requestBuilder.header("clientChannel", ChannelUtils.getChannel() == null ? "app" : ChannelUtils.getChannel());
                    if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
                        String serial = DeviceUtils.getUniqueDeviceId();
                        if (serial != null) requestBuilder.header("serial", serial);
                        requestBuilder.header("widevine", "");
                        String oaid = UmengManager.getInstance().getOaid();
                        if (oaid != null) requestBuilder.header("oaid", oaid);
                    }
                }
            } finally {
                requestBuilderLock.unlock();
            }
        }
        return requestBuilder;
    }

    /**
     * Notifies onUploadStart, then fetches credentials, uploads and creates the archive in
     * sequence on the calling thread. file must not be null.
     */
    public void uploadArchive(AppJson appInfo, File file, String uploadName, String description, List<String> images) {
        // 更新上传信息
        this.appInfo = appInfo;
        this.uploadName = uploadName;
        this.description = description;
        this.images = images;
        String filePath = file.getAbsolutePath();
        // 通知回调开始提交
        for (UploadCallback callback : callbacks) {
            callback.onUploadStart();
        }

        // Bos存储文件路径
        Calendar instance = Calendar.getInstance();
        // Uses the lowercase MD5 hex of the content as the object name, so uploading identical
        // bytes again yields the same key.
        String name = FileUtils.getFileMD5ToString(filePath).toLowerCase();
        // Year and week number are concatenated with no separator, so week 5 adds one digit and
        // week 15 adds two, followed by "/<md5>.zip".
        String format = String.format("up_user/yun/%d%d/%s.%s", instance.get(Calendar.YEAR), instance.get(Calendar.WEEK_OF_YEAR), name, "zip");

        try {
            // Clears the previous user's identity first so that a logged-out state sends neither
            // header.
            getRequestBuilder().removeHeader("user").removeHeader("token");
            String userInfoStr = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfoStr)) {
                User user = new Gson().fromJson(userInfoStr, User.class);
                if (user != null) {
                    // The user and token headers are set on the shared builder and cleared
                    // before each request, so only the current user's values are sent.
                    // header() replaces the previous value rather than adding a second one.
                    getRequestBuilder().header("user", String.valueOf(user.getUserId()));
                    getRequestBuilder().header("token", user.getToken());
                }
            }
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            bodyBuilder.add("path", format);
            RequestBody requestBody = bodyBuilder.build();

            // The object key is sent as the "path" form field so the server can issue credentials
            // for that key.
            final Request request = getRequestBuilder().url(RetrofitFactory.baseUrl + "get_bd_oss_yun_token_v2").post(requestBody).build();
            final Call call = getHttpClient().newCall(request);
            activeCalls.add(call);
            final Response response = call.execute();
            final ResponseBody body = response.body();
            // An HTTP failure or a missing body reports response.message() to every listener
            // through onUploadFailed.
            if (response.isSuccessful() && body != null) {
                Type type = new TypeToken<BaseResponse<BaiduBosInfo>>() {
                }.getType();
                final BaseResponse<BaiduBosInfo> bosInfoRes = GsonUtils.fromJson(body.string(), type);
                if (bosInfoRes != null) {
                    if (bosInfoRes.isSuccess()) {
                        BaiduBosInfo bosInfo = bosInfoRes.getData();
                        if (bosInfo != null) {
                            // The upload uses 15-second connect and socket timeouts, at most 5
                            // connections, and a retry policy of up to 5 retries with delays
                            // capped at 15000 ms. The endpoint and session credentials come from
                            // the server response.
                            BosClientConfiguration config = new BosClientConfiguration()
                                    .withConnectionTimeoutInMillis(15000)
                                    .withSocketTimeoutInMillis(15000)
                                    .withMaxConnections(5)
                                    .withRetryPolicy(new DefaultRetryPolicy(5, 15000L))
                                    .withEndpoint(bosInfo.getStsEndpoint())
                                    .withCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
                            config.setPathStyleAccessEnable(true);
                            // A new client is built for each upload and shut down in the finally
                            // block. Because createArchive runs inside uploadToBos, shutdown
                            // happens only after the archive request returns.
                            BosClient bosClient2 = new BosClient(config);
                            String bucketName = bosInfo.getBucketName();
                            try {
                                uploadToBos(bosClient2, bucketName, format, filePath);
                            } catch (BceServiceException e) {
                                for (UploadCallback callback : callbacks) {
                                    callback.onUploadFailed(e.getMessage());
                                }
                            } finally {
                                bosClient2.shutdown();
                            }
                        }
                    } else {
                        // If the server rejects the credential request, its message is passed to
                        // every listener.
                        for (UploadCallback callback : callbacks) {
                            callback.onUploadFailed(bosInfoRes.getMsg());
                        }
                    }
                }
            } else {
                // Closes the unread body to release the connection.
                response.close();
                for (UploadCallback callback : callbacks) {
                    callback.onUploadFailed(response.message());
                }
            }
            if (call.isCanceled()) {
                call.cancel();
            }
            // Reached only when no IOException was thrown.
            activeCalls.remove(call);
        } catch (IOException e) {
            for (UploadCallback callback : callbacks) {
                callback.onUploadFailed(e.getMessage());
            }
        }
    }

    /**
     * Uploads the file in parts and guarantees that createArchive runs at most once, whether
     * completion is signalled through the progress callback or by the return value.
     */
    public final void uploadToBos(BosClient bosClient2, String bucketName, String objectKey, String filePath) {
        PutSuperObjectRequest request = new PutSuperObjectRequest(bucketName, objectKey, new File(filePath));
        // A one-element array is used so the anonymous callback can mutate the flag it shares with
        // the code after the put.
        final boolean[] completed = {false};
        request.setProgressCallback(new BosProgressCallback<PutSuperObjectRequest>() {
            @Override
            public void onProgress(long bytesWritten, long totalSize, PutSuperObjectRequest request) {
                super.onProgress(bytesWritten, totalSize, request);
                // -2000 marks a finished upload
                if (totalSize == -2000) {
                    if (!completed[0]) {
                        completed[0] = true;
                        UploadArchiveManager.this.createArchive(objectKey);
                    }
                } else if (bytesWritten != request.getFile().length()) {
                    // Computes percent as a float before truncating to int, for example 512 of
                    // 2048 bytes gives 0.25 × 100 = 25.
                    int progress = (int) (bytesWritten * 1F / totalSize * 100F);
                    for (UploadCallback callback : callbacks) {
                        callback.onUploadProgress(progress);
                    }
                }
            }
        }.withData(request));
        // putSuperObjectFromFile returns once every part is uploaded and the upload is completed.
        if (bosClient2.putSuperObjectFromFile(request) && !completed[0]) {
            completed[0] = true;
            createArchive(objectKey);
        }
    }

    /**
     * onUploadFinished is sent to every callback before the metadata request is built.
     */
    public final void createArchive(String userPath) {
        for (UploadCallback callback : callbacks) {
            callback.onUploadFinished();
        }
        // Without app metadata only onUploadFinished is delivered, and no create callback follows.
        if (appInfo == null) return;
        // Keys and values follow the server's field names. images is added only when it is
        // non-null, so the key is absent otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", String.valueOf(appInfo.getId()));
        map.put("name", uploadName);
        map.put("mark", description);
        map.put("code", String.valueOf(appInfo.getVercode()));
        map.put("version", appInfo.getVersion());
        map.put("path", userPath);
        map.put("android_path", appInfo.getArchivePath());
        map.put("package", appInfo.getPackge());
        if (images != null) {
            map.put("images", images);
        }
        try {
            // 发送网络请求
            getRequestBuilder().removeHeader("user").removeHeader("token");
            String userInfoStr = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfoStr)) {
                User user = new Gson().fromJson(userInfoStr, User.class);
                if (user != null) {
                    getRequestBuilder().header("user", String.valueOf(user.getUserId()));
                    getRequestBuilder().header("token", user.getToken());
                }
            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The map is serialised with Gson, so images becomes a JSON array.
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map), mediaType);

            final Request request = getRequestBuilder().url(RetrofitFactory.baseUrl + "yun_create_v2").post(requestBody).build();
            final Call call = getHttpClient().newCall(request);
            activeCalls.add(call);
            final Response response = call.execute();
            final ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                // On success the archive the server created is passed to every callback.
                Type type = new TypeToken<BaseResponse<ArchiveInfo>>() {
                }.getType();
                final BaseResponse<ArchiveInfo> simulatorStateRes = GsonUtils.fromJson(body.string(), type);
                if (simulatorStateRes != null) {
                    if (simulatorStateRes.isSuccess()) {
                        for (UploadCallback callback : callbacks) {
                            callback.onCreateSuccess(simulatorStateRes.getData());
                        }
                    } else {
                        // If the server rejects the create request, its message is passed to every
                        // listener.
                        for (UploadCallback callback : callbacks) {
                            callback.onCreateFailed(simulatorStateRes.getMsg());
                        }
                    }
                }
            } else {
                // Closes the response before reporting the HTTP failure message through
                // onCreateFailed.
                response.close();
                for (UploadCallback callback : callbacks) {
                    callback.onCreateFailed(response.message());
                }
            }
            if (call.isCanceled()) {
                call.cancel();
            }
            activeCalls.remove(call);
        } catch (IOException e) {
            for (UploadCallback callback : callbacks) {
                callback.onCreateFailed(e.getMessage());
            }
        }
    }

}
