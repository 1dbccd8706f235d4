/*
 * Packages app files, uploads them to OSS object storage with a resumable multipart upload, and
 * then registers the result with the app's backend. zipAndUpload copies the split APKs and the
 * main file into a temporary folder, zips that folder, records the zip's MD5, size and extension
 * on the UploadInfo, and hands it to startUpload. startUpload gets temporary STS credentials from
 * get_bd_oss_up_token, skips the transfer when the server or the bucket already has the file, and
 * otherwise uploads it; reportUploadedFile (up_file_success) then stores the server's file id, and
 * onUploadFinished can post up_create. A single instance shares the request builder, the list of
 * live calls, the cancel flag, the progress counters and the multipart state across these steps
 * and cancelUpload. Most requests use blocking execute calls, so zipAndUpload and startUpload
 * block their calling thread until the work ends.
 */
package com.mitanor.market.ui.activity.upShare;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.FeedbackLogInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BosFilePermissionInfo;
import com.mitanor.market.repository.entry.UploadInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.PreferenceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Triple;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import app.config3.CacheNames;

import device.DeviceIdUtil;

/**
 * Progress, results and errors reach callers only through the registered UploadStateListener
 * callbacks, never through return values.
 */
public class AppUploadManager {
    private final String logTag = getClass().getSimpleName();

    /**
     * Created lazily by getInstance and never replaced, so constructor-time settings such as the
     * device headers persist for the process.
     */
    private static AppUploadManager instance;
    /**
     * The interceptor is set to level NONE, so request bodies and headers are not logged through
     * it.
     */
    private OkHttpClient httpClient;
    /**
     * Reused for every request; each use sets a new url and post body, and user/token headers are
     * stripped and re-added first so a logged-out state does not keep the previous account's
     * headers.
     */
    private Request.Builder requestBuilder;
    /**
     * Entries may be null; every dispatch loop skips null entries rather than removing them.
     */
    private List<UploadStateListener> listeners; // 状态监听器
    /**
     * Every Call this class starts is added here so cancelCalls can cancel in-flight requests; the
     * list is emptied only by cancelCalls.
     */
    private final List<Call> calls;
    /**
     * The job currently being uploaded; set to null after a successful up_create or by reset.
     */
    private UploadInfo uploadInfo;


    /**
     * Starts at -1 so the first computed percentage, even 0, differs and is dispatched; reset to
     * -1 before each new phase.
     */
    private int lastPercent = -1;
    /**
     * Byte counters shared by the copy and zip phases; totalBytes is accumulated with += so it
     * must be 0 before a phase starts, which is why it is reset between phases.
     */
    private long bytesDone = 0, totalBytes = 0;

    /**
     * Checked by startUpload, the copy and zip loops and the progress callback; cancelUpload sets
     * it to true, and only setCancelled sets it back.
     */
    private boolean cancelled;
    /**
     * When true, onUploadFinished posts up_create itself right after the file is confirmed; the
     * flag is cleared only after a successful create.
     */
    private boolean retryCreate; // 上传完成后是否自动创建投稿

    private AppUploadManager() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new FeedbackLogInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }

        if (requestBuilder == null) {
            requestBuilder = new Request.Builder();
            // 固定头
            // 1、接口版本号
            requestBuilder.header("ver", "1.1");
            // 2、客户端版本号
            requestBuilder.header("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()));
            // 3、渠道
            String channel = ChannelUtils.getChannel();
            // An empty channel falls back to the literal "app" so the header is always sent.
            if (TextUtils.isEmpty(channel)) {
                channel = "app";
            }
            requestBuilder.header("clientChannel", channel);
            // 非固定头 标识在拿到用户协议之后在添加 serial、widevine、oaid
            boolean agreed = SPUtils.getInstance(CacheNames.systemCacheName).getBoolean("key_user_agreement", false);
            if (agreed) {
                // Each identifier header is added only when its value is non-empty, so a missing
                // id omits the header instead of sending a blank one.
                String deviceSer = DeviceUtils.getUniqueDeviceId();
                if (!TextUtils.isEmpty(deviceSer)) {
                    requestBuilder.header("serial", deviceSer);
                }
                String widevine = DeviceIdUtil.getWidevineId();
                if (!TextUtils.isEmpty(widevine)) {
                    requestBuilder.header("widevine", widevine);
                }
                String oaid = DeviceIdUtil.getOaid(MyApp.getInstance2().getApplicationContext());
                if (!TextUtils.isEmpty(oaid)) {
                    requestBuilder.header("oaid", oaid);
                }
            }
        }

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        calls = new ArrayList<>();
    }

    /**
     * Returns the shared instance, constructing it on the first call.
     */
    public static AppUploadManager getInstance() {
        if (instance == null) {
            instance = new AppUploadManager();
        }
        return instance;
    }

    /**
     * startUpload rejects every job while this is true, so after cancelUpload a caller must pass
     * false here before starting a new upload.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setRetryCreate(boolean retryCreate) {
        this.retryCreate = retryCreate;
    }

    /**
     * Carries the file id from the previous info onto the replacement, so metadata can be swapped
     * without losing the uploaded file's link; e.g. if the old info held id 42 the new one gets
     * 42, and with no previous info it gets -1.
     */
    public void setUploadInfo(UploadInfo uploadInfo) {
        long fileId = -1;
        if (this.uploadInfo != null) {
            fileId = this.uploadInfo.getFileId();
        }

        this.uploadInfo = uploadInfo;

        if (this.uploadInfo != null) {
            this.uploadInfo.setFileId(fileId);
        }
    }

    /**
     * Asynchronous form of the up_create request: it sends the stored metadata plus file_id and
     * reports through listeners on OkHttp's background thread, so callbacks do not arrive on the
     * main thread.
     */
    public void createUploadRecord() {
        if (uploadInfo == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // file_id ties the record to the file reported by up_file_success; it is -1 if no id was
        // ever assigned.
        params.put("file_id", uploadInfo.getFileId());
        params.put("name", uploadInfo.getAppName());
        params.put("version", uploadInfo.getVerName());
        params.put("vercode", uploadInfo.getVerCode());
        params.put("packge", uploadInfo.getPackageName());
        params.put("minSupportVer", uploadInfo.getMinSupportVer());
        params.put("title", uploadInfo.getTitle());
        params.put("lang", uploadInfo.getLang());
        params.put("remark", uploadInfo.getRemark());
        params.put("is_network", uploadInfo.getNetwork());
        params.put("kind", uploadInfo.getKind());
        params.put("type", uploadInfo.getType());
        params.put("logo", uploadInfo.getLogoUrl());
        params.put("images", uploadInfo.getImageUrls());

        // Removing first matters when no user is stored: without it the user/token headers from an
        // earlier request would still be sent.
        requestBuilder.removeHeader("user").removeHeader("token");
        // The stored user JSON is parsed on each request, so the latest saved token is used; an
        // empty string sends the request without credentials.
        String userString = PreferenceHelper.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userString)) {
            Gson extGson = new Gson();
            User userInfo = extGson.fromJson(userString, User.class);
            if (userInfo != null) {
                requestBuilder.header("user", String.valueOf(userInfo.getUserId()));
                requestBuilder.header("token", userInfo.getToken());
            }
        }

        // The map is serialized with GsonUtils and posted as a UTF-8 JSON body.
        String paramString = GsonUtils.toJson(params);
        Request request = requestBuilder.url(RetrofitFactory.baseUrl + "up_create")
                .post(RequestBody.create(paramString, MediaType.parse("application/json; charset=utf-8")))
                .build();

        Call call = httpClient.newCall(request);
        // Recorded so stopAll or reset can cancel the request while it is queued or running.
        calls.add(call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onMessageShown(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody responseBody = response.body();

                // A non-2xx status or a missing body shows the HTTP status message and closes the
                // response.
                if (response.isSuccessful() && responseBody != null) {
                    String responseJson = responseBody.string();
                    // Only the success flag and message of the envelope are read, so the data type
                    // is left as Object.
                    BaseResponse<Object> createResponse = GsonUtils.fromJson(responseJson,
                            new TypeToken<BaseResponse<Object>>() {}.getType());
                    if (createResponse != null) {
                        if (createResponse.isSuccess()) {
                            // Clearing the job means a later setUploadInfo starts again from file
                            // id -1.
                            uploadInfo = null;
                            for (UploadStateListener listener : listeners) {
                                if (listener != null) {
                                    listener.onRefreshRequired();
                                }
                            }
                        } else {
                            for (UploadStateListener listener : listeners) {
                                if (listener != null) {
                                    listener.onMessageShown(createResponse.getMsg());
                                }
                            }
                        }
                    }
                } else {
                    for (UploadStateListener listener : listeners) {
                        if (listener != null) {
                            listener.onMessageShown(response.message());
                        }
                    }
                    response.close();
                }

                if (call.isCanceled()) {
                    call.cancel();
                }
            }
        });
    }

    /**
     * Called either when the object already exists in the bucket or from the OSS success callback.
     * It posts the package details with the object key as path, and on success stores the
     * server-assigned file id before running onUploadFinished.
     */
    private void reportUploadedFile(String ossObjectKey, UploadInfo uploadInfo) {
        // The multipart upload is complete at this point, so its state is dropped; a later
        // abortMultipartUpload then has nothing to abort.
        multipartState = null;
        asyncUploadTask = null;

        Map<String, Object> params = new HashMap<>();
        params.put("packge", uploadInfo.getPackageName());
        params.put("version", uploadInfo.getVerName());
        params.put("vercode", uploadInfo.getVerCode());
        params.put("minSupportVer", uploadInfo.getMinSupportVer());
        params.put("permissions", uploadInfo.getPermissions());
        params.put("signature", uploadInfo.getSignature());

        // size, ext and md5 come from the values zipAndUpload or the caller set on the info, and
        // path is the bucket object key built in startUpload.
        params.put("size", uploadInfo.getSize());
        params.put("path", ossObjectKey);
        params.put("ext", uploadInfo.getFileExt());
        params.put("md5", uploadInfo.getFileMd5());

        try {
            requestBuilder.removeHeader("user").removeHeader("token");
            String userString = PreferenceHelper.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userString)) {
                Gson extGson = new Gson();
                User userInfo = extGson.fromJson(userString, User.class);
                if (userInfo != null) {
                    requestBuilder.header("user", String.valueOf(userInfo.getUserId()));
                    requestBuilder.header("token", userInfo.getToken());
                }
            }

            String paramString = GsonUtils.toJson(params);
            Request request = requestBuilder.url(RetrofitFactory.baseUrl + "up_file_success")
                    .post(RequestBody.create(paramString, MediaType.parse("application/json; charset=utf-8")))
                    .build();

            Call call = httpClient.newCall(request);
            calls.add(call);

            // Blocks the current thread, which is either startUpload's caller or the OSS callback
            // thread.
            Response response = call.execute();
            ResponseBody responseBody = response.body();

            if (response.isSuccessful() && responseBody != null) {
                String responseJson = responseBody.string();
                BaseResponse<UploadInfo> secondResponse = GsonUtils.fromJson(responseJson,
                        new TypeToken<BaseResponse<UploadInfo>>() {}.getType());
                if (secondResponse != null) {
                    if (secondResponse.isSuccess()) {
                        UploadInfo res = secondResponse.getData();

                        // Only the manager's current job is updated; if reset cleared it
                        // meanwhile, the returned id is dropped and finishing still runs.
                        if (this.uploadInfo != null) {
                            this.uploadInfo.setFileId(res.getFileId());
                        }
                        onUploadFinished();
                    } else {
                        // Failures here go to onErrorShown, while up_create failures use
                        // onMessageShown.
                        for (UploadStateListener listener : listeners) {
                            if (listener != null) {
                                listener.onErrorShown(secondResponse.getMsg());
                            }
                        }
                    }
                }
            } else {
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onErrorShown(response.message());
                    }
                }
                response.close();
            }

            if (call.isCanceled()) {
                call.cancel();
                calls.remove(call);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            for (UploadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onErrorShown(ioException.getMessage());
                }
            }
        }
    }

    /**
     * Runs after a file is confirmed by the server, either via an existing id in startUpload or
     * via reportUploadedFile. It resets progress, fires onRetry, removes an extracted local copy
     * and, if retryCreate is set, creates the record synchronously.
     */
    private void onUploadFinished() {
        lastPercent = -1;

        for (UploadStateListener listener : listeners) {
            if (listener != null) {
                listener.onRetry();
            }
        }

        // Only files flagged as extracted are deleted; otherwise the local file at filePath is
        // left in place.
        if (uploadInfo != null && uploadInfo.isExtracted()) {
            FileUtils.delete(uploadInfo.getFilePath());
        }

        // When false, creating the record is left to a later createUploadRecord call, which reuses
        // the stored fileId.
        if (retryCreate) {
            // The job may have been cleared by reset while the upload ran.
            if (uploadInfo == null) return;

            Map<String, Object> params = new HashMap<>();
            params.put("file_id", uploadInfo.getFileId());
            params.put("name", uploadInfo.getAppName());
            params.put("version", uploadInfo.getVerName());
            params.put("vercode", uploadInfo.getVerCode());
            params.put("packge", uploadInfo.getPackageName());
            params.put("minSupportVer", uploadInfo.getMinSupportVer());
            params.put("title", uploadInfo.getTitle());
            params.put("lang", uploadInfo.getLang());
            params.put("remark", uploadInfo.getRemark());
            params.put("is_network", uploadInfo.getNetwork());
            params.put("kind", uploadInfo.getKind());
            params.put("type", uploadInfo.getType());
            params.put("logo", uploadInfo.getLogoUrl());
            params.put("images", uploadInfo.getImageUrls());

            // Same payload and header handling as createUploadRecord, but executed on the current
            // thread instead of enqueued.
            try {
                requestBuilder.removeHeader("user").removeHeader("token");
                String userString = PreferenceHelper.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userString)) {
                    Gson extGson = new Gson();
                    User userInfo = extGson.fromJson(userString, User.class);
                    if (userInfo != null) {
                        requestBuilder.header("user", String.valueOf(userInfo.getUserId()));
                        requestBuilder.header("token", userInfo.getToken());
                    }
                }

                String paramString = GsonUtils.toJson(params);
                Request request = requestBuilder.url(RetrofitFactory.baseUrl + "up_create")
                        .post(RequestBody.create(paramString, MediaType.parse("application/json; charset=utf-8")))
                        .build();
                Call call = httpClient.newCall(request);
                calls.add(call);

                // Blocking call, so the caller of startUpload or zipAndUpload waits for record
                // creation as well.
                Response response = call.execute();
                ResponseBody responseBody = response.body();

                if (response.isSuccessful() && responseBody != null) {
                    String responseJson = responseBody.string();
                    BaseResponse<Object> createResponse = GsonUtils.fromJson(responseJson,
                            new TypeToken<BaseResponse<Object>>() {}.getType());
                    if (createResponse != null) {
                        if (createResponse.isSuccess()) {
                            // Cleared only on a successful create, so after a failed create the
                            // flag stays set and the next finished upload retries it.
                            if (retryCreate) {
                                retryCreate = false;
                            }

                            uploadInfo = null;
                            for (UploadStateListener listener : listeners) {
                                if (listener != null) {
                                    listener.onRefreshRequired();
                                }
                            }
                        } else {
                            for (UploadStateListener listener : listeners) {
                                if (listener != null) {
                                    listener.onMessageShown(createResponse.getMsg());
                                }
                            }
                        }
                    }
                } else {
                    for (UploadStateListener listener : listeners) {
                        if (listener != null) {
                            listener.onMessageShown(response.message());
                        }
                    }
                    response.close();
                }

                if (call.isCanceled()) {
                    call.cancel();
                }
            } catch (IOException exception) {
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onMessageShown(exception.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 开始上传
     */
    public void startUpload(final UploadInfo uploadInfo) {
        // Blocks the calling thread for the token request, the existence check and the whole OSS
        // upload. A null info, an empty path or a set cancel flag all produce the same lost-file
        // error without touching state.
        if (uploadInfo == null || TextUtils.isEmpty(uploadInfo.getFilePath()) || cancelled) {
            for (UploadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onErrorShown("上传文件已丢失！！");
                }
            }
            return;
        }

        // 开始上传...
        this.uploadInfo = uploadInfo;
        String filePath = uploadInfo.getFilePath();
        File file = new File(filePath);
        // A missing file reports the lost-file message and returns. By this point uploadInfo has
        // already been replaced.
        if (!file.exists()) {
            for (UploadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onErrorShown("上传文件已丢失！！");
                }
            }
            return;
        }

        // Fired once the local file is confirmed present, before any network request.
        for (UploadStateListener listener : listeners) {
            if (listener != null) {
                listener.onDataEmpty();
            }
        }

        // Keys are grouped by the four-digit year followed directly by the week-of-year number
        // with no separator, e.g. week 9 appends "9" and week 12 appends "12" after the year, then
        // a trailing slash.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        String objectKeyDir = "up/file/" + year + weekOfYear + File.separator;
        String fileMd5 = uploadInfo.getFileMd5();

        // The key is content-addressed, dir + md5 + "." + ext, so re-uploading identical bytes in
        // the same week hits the same object and the existence check can skip the transfer.
        String objectKey = objectKeyDir + fileMd5 + "." + uploadInfo.getFileExt();

        try {
            requestBuilder.removeHeader("user").removeHeader("token");
            String userString = PreferenceHelper.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userString)) {
                Gson extGson = new Gson();
                User userInfo = extGson.fromJson(userString, User.class);
                if (userInfo != null) {
                    requestBuilder.header("user", String.valueOf(userInfo.getUserId()));
                    requestBuilder.header("token", userInfo.getToken());
                }
            }

            // The backend receives the intended object key and MD5 as form fields in exchange for
            // bucket, endpoint and temporary STS credentials, or for an existing file id.
            RequestBody requestBody = new FormBody.Builder()
                    .add("path", objectKey)
                    .add("md5", fileMd5)
                    .build();
            Request request = requestBuilder.url(RetrofitFactory.baseUrl + "get_bd_oss_up_token")
                    .post(requestBody)
                    .build();
            Call call = httpClient.newCall(request);
            calls.add(call);
            Response response = call.execute();
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                String responseJson = responseBody.string();
                BaseResponse<BosFilePermissionInfo> secondResponse = GsonUtils.fromJson(responseJson,
                        new TypeToken<BaseResponse<BosFilePermissionInfo>>() {}.getType());
                if (secondResponse != null) {
                    if (secondResponse.isSuccess()) {
                        final BosFilePermissionInfo bosFilePermissionInfo = secondResponse.getData();
                        // A positive id means the backend already holds this file, so no bytes are
                        // sent.
                        if (bosFilePermissionInfo.getId() > 0) { // 直接成功
                            if (this.uploadInfo != null) {
                                this.uploadInfo.setFileId(bosFilePermissionInfo.getId());
                            }
                            onUploadFinished();
                        } else { // 上传
                            if (TextUtils.isEmpty(uploadInfo.getLogoUrl())) { // 除了logo的上传，其它上传都展示相关状态
                                for (UploadStateListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onLoadStart();
                                    }
                                }
                            }

                            // With retries set to 0, a failed request goes straight to onFailure;
                            // resuming depends on the checkpoint directory rather than on SDK
                            // retries.
                            ClientConfiguration conf = new ClientConfiguration();
                            // 连接超时，15秒
                            conf.setConnectionTimeout(15 * 1000);
                            // Socket超时，15秒
                            conf.setSocketTimeout(15 * 1000);
                            // 最大并发请求数
                            conf.setMaxConcurrentRequest(5);
                            // 失败后重试次数
                            conf.setMaxErrorRetry(0);

                            Context context = MyApp.getInstance2().getApplicationContext();
                            // A fresh client is built per upload because the STS credentials come
                            // from this token response.
                            final OSSClient oss = new OSSClient(context, bosFilePermissionInfo.getStsEndpoint(),
                                    new OSSStsTokenCredentialProvider(bosFilePermissionInfo.getAccessKeyId(),
                                            bosFilePermissionInfo.getSecretAccessKey(), bosFilePermissionInfo.getSessionToken()), conf);

                            final String bucket = bosFilePermissionInfo.getBucketName();

                            try {
                                // Blocking HEAD-style check; an object already under this key is
                                // only reported to the backend, not uploaded again.
                                final boolean exists = oss.doesObjectExist(bucket, objectKey);
                                if (exists) { // 通知投稿
                                    reportUploadedFile(objectKey, uploadInfo);
                                } else { // 上传或继续上传
                                    // The checkpoint directory lets an interrupted upload resume;
                                    // if it cannot be created, null is passed and no checkpoint is
                                    // kept.
                                    File outputDir = getOssRecordDir();
                                    boolean dirReady = FileUtils.createOrExistsDir(outputDir);

                                    // The map is encoded as a query string, e.g. "up=up", and sent
                                    // as the x-oss-tagging header so the stored object carries the
                                    // tag.
                                    Map<String, String> tags = new HashMap<>();
                                    tags.put("up", "up");
                                    String tagQuery = OSSUtils.paramToQueryString(tags, "UTF-8");

                                    ObjectMetadata metadata = new ObjectMetadata();
                                    metadata.setHeader("x-oss-tagging", tagQuery);

                                    ResumableUploadRequest uploadRequest = new ResumableUploadRequest(bucket, objectKey,
                                            uploadInfo.getFilePath(), metadata,
                                            dirReady ? outputDir.getAbsolutePath() : null);
                                    // Uploaded parts are kept on a local cancel so a later run can
                                    // resume them; an explicit abort happens only through
                                    // abortMultipartUpload.
                                    uploadRequest.setDeleteUploadOnCancelling(Boolean.FALSE);
                                    // 5 MiB parts; a 12 MiB file, for example, is sent as parts of
                                    // 5, 5 and 2 MiB.
                                    uploadRequest.setPartSize(5 * 1024 * 1024);
                                    // Each progress event goes to onUploadProgress, which also
                                    // captures the upload id needed for aborting.
                                    uploadRequest.setProgressCallback((request1, currentSize, totalSize)
                                            -> AppUploadManager.this.onUploadProgress(objectKey, bosFilePermissionInfo, fileMd5, (ResumableUploadRequest) request1, currentSize, totalSize));
                                    // Kept in asyncUploadTask so abortMultipartUpload can cancel
                                    // the running task before aborting on the server.
                                    OSSAsyncTask<ResumableUploadResult> uploadTask = asyncUploadTask = oss.asyncResumableUpload(uploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                                        // On success the checkpoint file named by recordKey,
                                        // computed in onUploadProgress, is deleted before the file
                                        // is reported.
                                        @Override
                                        public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                                            // 删除记录文件
                                            FileUtils.delete(outputDir.getAbsolutePath() + File.separator + recordKey);
                                            reportUploadedFile(objectKey, uploadInfo);
                                        }

                                        @Override
                                        public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                                            // Failures are shown by default; a client exception
                                            // whose message contains "multipart cancel" is silent,
                                            // so user cancels do not show an error.
                                            boolean notifyUi = true;

                                            if (clientException != null) { // 异常
                                                String clientMsg = clientException.getMessage();

                                                if (!TextUtils.isEmpty(clientMsg)) {
                                                    if (clientMsg.contains("multipart cancel")) {
                                                        notifyUi = false;
                                                    }
                                                } else {
                                                    clientException.printStackTrace();
                                                }
                                            }

                                            // A service exception overrides the client decision:
                                            // it stays silent only for error code "404", so a
                                            // cancel that also carries a non-404 service error is
                                            // still shown.
                                            if (serviceException != null) { // 服务异常
                                                // 404不通知UI
                                                notifyUi = !TextUtils.equals(serviceException.getErrorCode(), "404");
                                            }

                                            if (notifyUi) {
                                                for (UploadStateListener listener : listeners) {
                                                    if (listener != null) {
                                                        listener.onErrorShown("上传失败");
                                                    }
                                                }
                                            }
                                        }
                                    });

                                    // Blocks until the async task ends, so startUpload returns
                                    // only after the transfer has finished, failed or been
                                    // cancelled.
                                    uploadTask.waitUntilFinished();
                                }
                            } catch (ClientException clientException) {
                                for (UploadStateListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onErrorShown(clientException.getMessage());
                                    }
                                }
                            } catch (ServiceException serviceException) {
                                for (UploadStateListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onErrorShown(serviceException.getMessage());
                                    }
                                }
                            }
                        }
                    } else {
                        for (UploadStateListener listener : listeners) {
                            if (listener != null) {
                                listener.onErrorShown(secondResponse.getMsg());
                            }
                        }
                    }
                }
            } else {
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onErrorShown(response.message());
                    }
                }
                response.close();
            }

            if (call.isCanceled()) {
                call.cancel();
                calls.remove(call);
            }
        } catch (IOException ioException) {
            for (UploadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onErrorShown(ioException.getMessage());
                }
            }
        }
    }

    // 断点记录文件名
    private String recordKey;

    // 上传进度
    private void onUploadProgress(String objectKey, BosFilePermissionInfo bosFilePermissionInfo, String fileMd5, ResumableUploadRequest request, long currentSize, long totalSize) {
        // Uses the first progress event that carries a non-empty upload id to record the object
        // key, upload id and credentials for abortMultipartUpload, and to derive recordKey.
        if (!cancelled && !TextUtils.isEmpty(request.getUploadId())) {
            // Computed once per upload, since multipartState is cleared only when the upload is
            // reported or aborted.
            if (multipartState == null || TextUtils.isEmpty(multipartState.getSecond())) {
                multipartState = new Triple<>(objectKey, request.getUploadId(), bosFilePermissionInfo);
                StringBuilder recordKeyBuilder = new StringBuilder();
                recordKeyBuilder.append(fileMd5).append(request.getBucketName()).append(request.getObjectKey())
                        .append(request.getPartSize()).append(request.getCRC64() == OSSRequest.CRC64Config.YES ? "-crc64" : "");
                // recordKey is the MD5 of md5 + bucket + objectKey + partSize + optional "-crc64",
                // e.g. part size 5242880 with CRC off adds "5242880" and no suffix.
                recordKey = BinaryUtil.calculateMd5Str(recordKeyBuilder.toString().getBytes());
            }
        }

        if (!cancelled) {
            // Float math avoids long overflow; e.g. 3,145,728 of 10,485,760 bytes gives 30, and
            // onCountChanged fires only when the whole-number percent changes.
            int tmp = (int) (1.0f * currentSize / totalSize * 100);

            if (tmp != lastPercent) {
                lastPercent = tmp;
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onCountChanged(tmp);
                    }
                }
            }
        }
    }

    // 异步任务
    private OSSAsyncTask<ResumableUploadResult> asyncUploadTask;
    /**
     * first is the object key, second the multipart upload id, third the credentials used to
     * rebuild a client for aborting.
     */
    private Triple<String, String, BosFilePermissionInfo> multipartState;

    /**
     * Each Pair holds a total byte size and a list of paths. objs files are copied into copiedDir,
     * the apks plus the main file are copied into outputFile/title, and only that folder is zipped
     * to title.ext before startUpload runs on this same thread.
     */
    public void zipAndUpload(Pair<Long, List<String>> apks, Pair<Long, List<String>> objs,
                             UploadInfo uploadInfo, File outputFile, File copiedDir) {
        boolean copied = false, zipped = false;

        try {
            // The two pair sizes drive the copy-phase percentage, so they should cover every byte
            // that will be copied.
            totalBytes += apks.first;
            totalBytes += objs.first;

            List<String> apksSubs = apks.second;
            List<String> objsSubs = objs.second;

            for (String objItem : objsSubs) {
                File objFile = new File(objItem);
                copyFileToDir(objFile, copiedDir.getAbsolutePath());
            }

            String fileExt;
            // Both lists non-empty gives "xapk", only apks gives "apks", and anything else gives
            // "zip"; the apks list is checked before the main file is appended to it.
            if (apksSubs.size() > 0 && objsSubs.size() > 0) {
                fileExt = "xapk";
            } else if (apksSubs.size() > 0) {
                fileExt = "apks";
            } else {
                fileExt = "zip";
            }

            String fileName = uploadInfo.getTitle();
            // Copies are written straight into this directory with FileOutputStream, so it must
            // already exist.
            String tmpOutFileDir = outputFile + File.separator + fileName;

            // The main file is appended to the caller's list, so that list must be mutable.
            apksSubs.add(uploadInfo.getFilePath());

            for (String apkItem : apksSubs) {
                File apkFile = new File(apkItem);
                copyFileToDir(apkFile, tmpOutFileDir);
            }

            // 重置文件总大小
            lastPercent = -1;
            // The counters are reset because the zip phase measures its own total through
            // countTotalSize.
            bytesDone = 0;
            totalBytes = 0;

            // copied and zipped tell the catch block whether the temporary folder still needs
            // removing.
            copied = true;

            // The archive is created beside the temporary folder inside outputFile, named after
            // the title.
            File zipFile = new File(outputFile, uploadInfo.getTitle() + "." + fileExt);
            File zipDir = new File(tmpOutFileDir);
            countTotalSize(zipDir);
            zipFileOrDir(zipDir, zipFile);

            zipped = true;

            // Lowercased so the MD5 matches the form used in the object key and sent to the
            // backend.
            String fileMd5 = FileUtils.getFileMD5ToString(zipFile);
            fileMd5 = fileMd5.toLowerCase();

            String fileSrc = zipFile.getAbsolutePath();
            String newName = zipFile.getName();
            long fileSize = zipFile.length();

            // Listeners receive the archive's path, name, extension, size and MD5 before the
            // upload starts.
            for (UploadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onFileUploaded(fileSrc, newName, fileExt, fileSize, fileMd5);
                }
            }

            // 移除除main pack以外的临时文件夹，上传完成之后移除main pack
            FileUtils.delete(zipDir);

            // 重置文件总大小
            lastPercent = -1;
            bytesDone = 0;
            totalBytes = 0;

            // 设置上传文件相关
            uploadInfo.setFileExt(fileExt);
            uploadInfo.setFileName(newName);
            uploadInfo.setFileMd5(fileMd5);
            uploadInfo.setFilePath(fileSrc);
            uploadInfo.setSize(fileSize);

            // 触发上传
            startUpload(uploadInfo);
        } catch (Exception e) {
            // The two cancel messages thrown by the copy and zip loops skip onReset; any other
            // failure resets listeners.
            if (!TextUtils.equals(e.getMessage(), "拷贝资源取消...") && !TextUtils.equals(e.getMessage(), "压缩资源取消...")) {
                for (UploadStateListener listener : listeners) {
                    if (listener != null) {
                        listener.onReset();
                    }
                }
            }

            // On failure before zipping finishes, the copied folder is deleted and the counters
            // reset; a later failure, e.g. inside startUpload, leaves files as they are.
            if (!copied || !zipped) {
                // 删除拷贝
                File copyOutputFile = new File(outputFile + File.separator + uploadInfo.getTitle());
                FileUtils.delete(copyOutputFile);

                // 重置文件总大小
                lastPercent = -1;
                bytesDone = 0;
                totalBytes = 0;
            }
        }
    }

    /**
     * 拷贝文件
     */
    private void copyFileToDir(File src, String outDir) throws Exception {
        // The input is opened before the try, but the finally block still closes it if creating
        // the output fails.
        FileInputStream fileInputStream = new FileInputStream(src);
        File copyFile = new File(outDir, src.getName());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(copyFile);

            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                // Cancellation is checked once per 8 KiB chunk and throws the message zipAndUpload
                // matches to skip onReset.
                if (cancelled) {
                    throw new Exception("拷贝资源取消...");
                }

                fileOutputStream.write(buffer, 0, bytesRead);
                bytesDone += bytesRead;
                // The product is computed in long before the cast; e.g. 50,000 of 200,000 bytes
                // gives 25, reported through onItemRemoved.
                int tmp = (int) (bytesDone * 100 / totalBytes);
                if (tmp != lastPercent) {
                    lastPercent = tmp;
                    for (UploadStateListener listener : listeners) {
                        if (listener != null) {
                            listener.onItemRemoved(lastPercent);
                        }
                    }
                }
            }
            fileOutputStream.flush();
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            fileInputStream.close();
        }
    }

    /**
     * 统计文件总大小
     */
    private void countTotalSize(File node) {
        // Adds every regular file's length under node to totalBytes without resetting it; a
        // directory that cannot be listed adds 0.
        if (node.isDirectory()) {
            File[] children = node.listFiles();
            if (children != null) {
                for (File child : children) {
                    countTotalSize(child);
                }
            }
        } else {
            totalBytes += node.length();
        }
    }

    /**
     * 压缩文件
     */
    private void zipFileOrDir(File sourceFile, File zipFile) throws IOException {
        ZipOutputStream zipOut;
        // Files.newOutputStream needs API 26, so older devices use FileOutputStream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            zipOut = new ZipOutputStream(Files.newOutputStream(zipFile.toPath()));
        } else {
            zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
        }
        try {
            if (sourceFile.isDirectory()) {
                // An empty prefix makes entries relative to the folder, so folder/base.apk is
                // stored as "base.apk" and the folder itself gets no entry.
                addDirToZip(zipOut, "", sourceFile);
            } else {
                addFileToZip(zipOut, "", sourceFile);
            }
            zipOut.finish();
        } finally {
            zipOut.close();
        }
    }

    private void addDirToZip(ZipOutputStream zipOut, String path, File directory) throws IOException {
        // Only nested folders get an explicit entry ending in a separator, which keeps empty
        // subfolders in the archive.
        if (!TextUtils.isEmpty(path)) {
            zipOut.putNextEntry(new ZipEntry(path + File.separator));
            zipOut.closeEntry();
        }

        File[] subNode = directory.listFiles();
        if (subNode == null || subNode.length == 0) {
            return;
        }

        for (File file : subNode) {
            // Builds nested entry names, e.g. path "lib" and file "a.so" give "lib/a.so".
            String newPath = (TextUtils.isEmpty(path) ? "" : (path + File.separator)) + file.getName();

            if (file.isDirectory()) {
                addDirToZip(zipOut, newPath, file);
            } else {
                addFileToZip(zipOut, newPath, file);
            }
        }
    }

    private void addFileToZip(ZipOutputStream zipOut, String path, File inputFile) throws IOException {
        zipOut.putNextEntry(new ZipEntry(path));
        FileInputStream inputStream = new FileInputStream(inputFile);
        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            // Each chunk is checked for cancellation; on cancel the loop ends, the zip stream is
            // closed and an IOException with the cancel message zipAndUpload matches is thrown.
            while (!cancelled) {
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    zipOut.closeEntry();
                    return;
                }

                zipOut.write(buffer, 0, bytesRead);
                bytesDone += bytesRead;
                // Zip progress uses the total from countTotalSize and is sent to
                // onSelectionChanged.
                int tmp = (int) (bytesDone * 100 / totalBytes);
                if (tmp != lastPercent) {
                    lastPercent = tmp;
                    for (UploadStateListener listener : listeners) {
                        if (listener != null) {
                            listener.onSelectionChanged(lastPercent);
                        }
                    }
                }
            }
            zipOut.close();
            throw new IOException("压缩资源取消...");
        } finally {
            inputStream.close();
        }
    }

    /**
     * 取消multipart
     */
    private void abortMultipartUpload() {
        // Needs the upload id and credentials captured in onUploadProgress, so it does nothing
        // before the first progress event. It cancels the local task, aborts the multipart upload
        // on the server with a fresh client, deletes the checkpoint file, and clears state on
        // every outcome.
        if (multipartState != null && !TextUtils.isEmpty(multipartState.getSecond())
                && multipartState.getThird() != null) {
            try {
                // 创建OSSClient实例。
                BosFilePermissionInfo bosFilePermissionInfo = multipartState.getThird();

                ClientConfiguration conf = new ClientConfiguration();
                // 连接超时，15秒
                conf.setConnectionTimeout(15 * 1000);
                // Socket超时，15秒
                conf.setSocketTimeout(15 * 1000);
                // 最大并发请求数
                conf.setMaxConcurrentRequest(5);
                // 失败后重试次数
                conf.setMaxErrorRetry(0);

                Context context = MyApp.getInstance2().getApplicationContext();
                OSSClient ossClient = new OSSClient(context, bosFilePermissionInfo.getStsEndpoint(),
                        new OSSStsTokenCredentialProvider(bosFilePermissionInfo.getAccessKeyId(), bosFilePermissionInfo.getSecretAccessKey(),
                                bosFilePermissionInfo.getSessionToken()), conf);

                String uploadID = multipartState.getSecond();
                AbortMultipartUploadRequest abortRequest = new AbortMultipartUploadRequest(bosFilePermissionInfo.getBucketName(),
                        multipartState.getFirst(), uploadID);

                // The local task is cancelled before the server-side abort so no further parts are
                // sent.
                if (asyncUploadTask != null) {
                    asyncUploadTask.cancel();
                }
                ossClient.abortMultipartUpload(abortRequest);

                // 删除记录文件
                FileUtils.delete(getOssRecordDir().getAbsolutePath() + File.separator + recordKey);

                multipartState = null;
                asyncUploadTask = null;
                // 重置
                lastPercent = -1;
            } catch (ClientException e) {
                multipartState = null;
                asyncUploadTask = null;
                // 重置
                lastPercent = -1;
            } catch (ServiceException e) {
                multipartState = null;
                asyncUploadTask = null;
                // 重置
                lastPercent = -1;
            }
        }
    }

    /**
     * Runs on a new thread because the abort is a blocking network call. Order matters: the abort
     * runs first, then the cancel flag stops copy, zip and progress work, stopAll cancels HTTP
     * calls and notifies listeners, and finally a bus event with the cancel tag is posted.
     */
    public void cancelUpload() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // 取消multipart
                abortMultipartUpload();

                cancelled = true;

                stopAll();

                BusUtils.post("cancel_up_res_upload_tag");
            }
        }.start();
    }

    /**
     * Uses external cache when storage is mounted and the external cache is available, otherwise
     * internal cache, always under "oss_record"; the directory is created in startUpload.
     */
    @NonNull
    private File getOssRecordDir() {
        Context context = MyApp.getInstance2().getApplicationContext();
        File recordDir;
        // 保存上传轨迹的文件
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir == null) {
                recordDir = new File(context.getCacheDir(), "oss_record");
            } else {
                recordDir = new File(externalCacheDir, "oss_record");
            }
        } else {
            recordDir = new File(context.getCacheDir(), "oss_record");
        }
        return recordDir;
    }

    /**
     * Cancels every recorded HTTP call, then fires onLoadFinished on each listener.
     */
    public void stopAll() {
        cancelCalls();

        for (UploadStateListener listener : listeners) {
            if (listener != null) {
                listener.onLoadFinished();
            }
        }
    }

    /**
     * Cancelling a call that has already finished has no effect in OkHttp, so the whole list can
     * be cancelled blindly before clearing.
     */
    private synchronized void cancelCalls() {
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }

            if (calls.size() > 0) {
                calls.clear();
            }
        }
    }

    /**
     * cancelUpload finishes later on its own thread, so the abort and the cancel flag may take
     * effect after these fields are cleared; cancelled stays true afterwards.
     */
    public void reset() {
        cancelUpload();

        cancelCalls();
        uploadInfo = null;
        asyncUploadTask = null;
        lastPercent = -1;
    }

    public void clearListeners() {
        if (listeners.size() > 0) {
            listeners.clear();
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice receives every callback twice.
     */
    public void addListener(UploadStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

    public void removeListener(UploadStateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns the live list, so changes by the caller affect dispatch directly.
     */
    public List<UploadStateListener> getListeners() {
        return listeners;
    }

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isRetryCreate() {
        return retryCreate;
    }
}
