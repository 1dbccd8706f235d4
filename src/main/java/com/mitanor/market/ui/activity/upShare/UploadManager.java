/*
 * Builds and uploads an app package to BOS object storage, then registers it with the app's own
 * server. prepareUploadFile copies the APK and OBB files into temporary folders, zips them, takes
 * the archive's MD5 and hands it to startUpload. startUpload asks the server for temporary BOS
 * credentials and checks whether the object already exists. It then uploads in parts (resuming a
 * matching unfinished upload), reports the stored file through reportFileSuccess, and can create
 * the upload record in the same pass. One shared instance holds the current upload, the interrupt
 * flag, the progress counters, the open multipart session and the reusable request headers, so
 * only one upload should run at a time.
 */
package com.mitanor.market.ui.activity.upShare;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.prefs.PrefFileNames;
import app.push.UmengManager;
import app.storage2.SpUtils;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.http.DefaultRetryPolicy;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.AbortMultipartUploadRequest;
import com.baidubce.services.bos.model.ListMultipartUploadsRequest;
import com.baidubce.services.bos.model.MultipartUploadSummary;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutSuperObjectRequest;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpLoggingReportInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BosFilePermissionInfo;
import com.mitanor.market.repository.entry.UploadInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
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

/**
 * The methods read and change the public fields directly, from the caller's thread, from the
 * cancel thread started by cancelUploadAsync and from OkHttp's callback thread in
 * submitCreateAsync.
 */
public  class UploadManager {
    // 压缩、拷贝、上传都在调用方线程中同步执行；获取上传凭证、通知服务器上传成功都是同步请求，全局一个实例

    public UploadInfo currentUpload;
    /**
     * Calls still running, kept so cancelUpload and reset can cancel them; it is a synchronized
     * list because cancelCalls may run on another thread than the one adding calls.
     */
    public final List<Call> calls;
    public OkHttpClient httpClient;
    /**
     * Listeners are told in list order and null entries are skipped; the list itself is a plain
     * ArrayList with no locking.
     */
    public List<UploadCallback> callbacks; // 监听
    // 设计为全局静态
    public static UploadManager instance;
    /**
     * Checked by the copy and zip loops, by the multipart progress callback and by startUpload;
     * once true, startUpload refuses every new upload until setInterrupted(false) is called.
     */
    public boolean interrupted;
    /**
     * Set to 0 at the start of uploadMultipart and after an abort, written by the -1000 progress
     * branch and added to the percent in the general branch.
     */
    public int progress;
    /**
     * Starting at -1 makes the first computed percent, even 0, differ from it, so that first value
     * is always sent to listeners; later equal values are skipped.
     */
    public int lastPercent = -1; // 上一次通知的百分比
    /**
     * Shared by copyFile and writeZipEntry; percent is bytesDone * 100 / totalBytes, so both must
     * be reset together between phases.
     */
    public long bytesDone = 0; // 已经压缩和拷贝的大小
    public long totalBytes = 0; // 压缩和拷贝的总大小

    // 是否一步提交上传记录
    public boolean submitNow;

    /**
     * Object key, multipart upload id and the credential info used to open it;
     * abortMultipartUpload needs all three, and reportFileSuccess clears it because a finished
     * upload has nothing left to abort.
     */
    public Triple<String, String, BosFilePermissionInfo> multipartSession; // 分片上传会话信息
    /**
     * One builder reused for every request: each request sets its own URL and body, and the user
     * and token headers are removed and added again before each call.
     */
    public Request.Builder requestBuilder;
    public final String simpleName = getClass().getSimpleName();

    /**
     * The fields are still unset inside the constructor, so each null-checked block runs exactly
     * once when the instance is built.
     */
    public UploadManager() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 日志拦截器，不输出日志
            builder.addInterceptor(new HttpLoggingReportInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));

            this.httpClient = builder.build();
        }

        if (requestBuilder == null) {
            // 请求头
            requestBuilder = new Request.Builder();
            // These fixed headers are set once here and go with every later request built from
            // requestBuilder.
            requestBuilder.header("ver", "1.1");
            requestBuilder.header("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()));
            String channel = ChannelUtils.getChannel();
            // An empty or null channel is sent as "app" so the header is never blank.
            if (TextUtils.isEmpty(channel))
                channel = "app";
            requestBuilder.header("clientChannel", channel);
            // Device identifiers are added only after the user-agreement flag in the system
            // preferences is true; it is read once, so agreeing later does not add them to this
            // instance.
            boolean userAgree = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
            if (userAgree) {
                String serial = DeviceUtils.getUniqueDeviceId();
                if (!TextUtils.isEmpty(serial))
                    requestBuilder.header("serial", serial);
                String widevineId = "";
                requestBuilder.header("widevine", widevineId);
                // The OAID header is left out when the value is empty.
                String oaid = UmengManager.getInstance().getOaid();
                if (!TextUtils.isEmpty(oaid))
                    requestBuilder.header("oaid", oaid);
            }
        }

        if (callbacks == null)
            callbacks = new ArrayList<>();

        // Assigned without a check because the field is final and can only be set here.
        calls = Collections.synchronizedList(new ArrayList<>());
    }


    /**
     * Lazily creates the shared instance on the first call; every later call returns that same
     * object.
     */
    public static UploadManager getInstance() {
        if (instance == null)
            instance = new UploadManager();
        return instance;
    }

    public UploadInfo getCurrentUpload() {
        return currentUpload;
    }

    public List<UploadCallback> getCallbacks() {
        return callbacks;
    }

    // 添加或移除监听回调
    public void addCallback(UploadCallback callback) {
        // Recreates the list if it was ever set to null, so add never fails on a missing list.
        if (callbacks == null)
            callbacks = new ArrayList<>();
        callbacks.add(callback);
    }

    public void removeCallback(UploadCallback callback) {
        // Removing a listener that was never added leaves the list unchanged.
        if (callbacks != null)
            callbacks.remove(callback);
    }

    // 设置中断标记
    public void setInterrupted(boolean interrupt) {
        // Shared by every stage; the copy and zip loops and the multipart progress callback poll
        // this value rather than a thread interrupt.
        interrupted = interrupt;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    // 清理回调，页面不用时要清理回调，否则可能内存泄漏
    public void clearCallbacks() {
        // Assumes callbacks is not null, which holds unless the public field was set to null from
        // outside.
        if (!callbacks.isEmpty())
            callbacks.clear();
    }

    // 是否一步提交上传记录
    public boolean isSubmitNow() {
        // Read by submitUploadCreate to choose between creating the record at once or waiting for
        // submitCreateAsync.
        return submitNow;
    }

    public void setSubmitNow(boolean submitNow) {
        this.submitNow = submitNow;
    }

    // 设置上传资源并开始上传
    public void startUpload(UploadInfo uploadInfoParams) {
        // A null request, an empty path or a set interrupt flag all report the same lost-file
        // message and leave currentUpload unchanged.
        if (uploadInfoParams == null || TextUtils.isEmpty(uploadInfoParams.getFilePath()) || interrupted) {
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onUploadFailed("上传文件已丢失！！");
            }
            return;
        }
        currentUpload = uploadInfoParams;
        // 文件不存在时不上传
        String zippedFile = uploadInfoParams.getFilePath();
        File file = new File(zippedFile);
        // currentUpload is already replaced at this point; a missing file reports a failure and
        // returns.
        if (!file.exists()) {
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onUploadFailed("上传文件已丢失！！");
            }
            return;
        }

        // onUploadStart fires only after the file is known to exist, so listeners never see a
        // start without a real file.
        for (UploadCallback callback : callbacks) {
            if (callback != null)
                callback.onUploadStart();
        }

        // The weekly folder joins year and week number without padding, so week 7 gives a
        // one-digit suffix after the four-digit year and week 17 a two-digit one; the object key
        // then ends with the MD5 and extension.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int i = calendar.get(Calendar.WEEK_OF_YEAR);

        // 对象路径: up/file/年份周数/md5.后缀
        String filePath = "up/file/" + year + i + File.separator + uploadInfoParams.getFileMd5() + "." + uploadInfoParams.getFileExt();

        // Removing first means a logged-out user sends no user or token header instead of the
        // previous user's values.
        requestBuilder.removeHeader("user").removeHeader("token");
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            User user = gson.fromJson(userInfo, User.class);
            if (user != null) {
                requestBuilder.header("user", String.valueOf(user.getUserId()));
                requestBuilder.header("token", user.getToken());
            }
        }
        // The token request sends the object path, the MD5 and the package name; the reply is
        // either an existing file id or temporary BOS credentials.
        Call call = httpClient.newCall(
                requestBuilder
                        .url(RetrofitFactory.baseUrl + "get_bd_oss_up_token_v2")
                        .post(new FormBody.Builder().add("path", filePath).add("md5", uploadInfoParams.getFileMd5()).add("packge", uploadInfoParams.getPackageName()).build())
                        .build());
        // Registering the call lets cancelCalls cancel it; a cancelled execute throws IOException,
        // which lands in the catch below.
        calls.add(call);
        try {
            Response response = call.execute();
            ResponseBody body = response.body();
            // A failed response body is closed at once, since only a successful body is read.
            if (!response.isSuccessful() && body != null)
                body.close();
            if (response.isSuccessful() && body != null) {// 响应码: 200 有效
                BaseResponse<BosFilePermissionInfo> baseReps = GsonUtils.fromJson(body.string(), new TypeToken<BaseResponse<BosFilePermissionInfo>>() {
                }.getType());
                if (baseReps != null) {
                    if (baseReps.isSuccess()) {
                        BosFilePermissionInfo baiduBosInfo = baseReps.getData();
                        // A positive id means the server already holds this file, so the transfer
                        // is skipped and the record goes straight to submitUploadCreate.
                        if (baiduBosInfo.getId() > 0) {
                            // 已经上传过
                            if (currentUpload != null)
                                currentUpload.setFileId(baiduBosInfo.getId());
                            submitUploadCreate();
                        } else {
                            // onUploadReady is sent only when the request has no logo URL.
                            if (TextUtils.isEmpty(uploadInfoParams.getLogoUrl())) {
                                for (UploadCallback callback : callbacks) {
                                    if (callback != null)
                                        callback.onUploadReady();
                                }
                            }
                            // 确定客户端配置
                            BosClientConfiguration config = new BosClientConfiguration()
                                    .withConnectionTimeoutInMillis(15000)
                                    .withSocketTimeoutInMillis(15000)
                                    .withMaxConnections(5)
                                    .withRetryPolicy(new DefaultRetryPolicy(5, 15000))
                                    .withEndpoint(baiduBosInfo.getStsEndpoint())
                                    .withCredentials(new DefaultBceSessionCredentials(
                                            baiduBosInfo.getAccessKeyId(),
                                            baiduBosInfo.getSecretAccessKey(),
                                            baiduBosInfo.getSessionToken()));
                            // 确定客户端连接
                            config.setPathStyleAccessEnable(true);
                            // The client uses the endpoint and session credentials from the token
                            // reply, with 15-second connect and socket timeouts, at most five
                            // connections and path-style access.
                            BosClient bosClient = new BosClient(config);
                            // 判断文件是否存在
                            String bucketName = baiduBosInfo.getBucketName();
                            // Existing object with the same size: reported as done without
                            // uploading. Different size: uploaded in parts, possibly resuming. A
                            // 404 also starts an upload; any other service error is reported as a
                            // failure. A null metadata result does nothing.
                            try {
                                ObjectMetadata objectMetadata = bosClient.
                                        getObjectMetadata(bucketName, filePath);
                                if (objectMetadata != null) {
                                    if (uploadInfoParams.getSize() != objectMetadata.getContentLength())
                                        uploadMultipart(baiduBosInfo, bosClient, bucketName, filePath, uploadInfoParams);
                                    else
                                        reportFileSuccess(filePath, uploadInfoParams);
                                }
                            } catch (BceServiceException exception) {
                                if (exception.getStatusCode() == 404) { // 云端还没有该文件，开始上传
                                    uploadMultipart(baiduBosInfo, bosClient, bucketName, filePath, uploadInfoParams);
                                } else {
                                    for (UploadCallback callback : callbacks) {
                                        if (callback != null)
                                            callback.onUploadFailed(exception.getMessage());
                                    }
                                }
                            }
                        }
                    } else {
                        for (UploadCallback callback : callbacks) {
                            if (callback != null)
                                callback.onUploadFailed(baseReps.getMsg());
                        }
                    }
                }
            } else {
                for (UploadCallback callback : callbacks) {
                    if (callback != null)
                        callback.onUploadFailed(response.message());
                }
            }
            // Whatever the outcome, the finished call is removed from the list so cancelCalls will
            // not touch it later.
            if (call.isCanceled()) {
                call.cancel();
            }
            calls.remove(call);
        } catch (IOException e) {
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onUploadFailed(e.getMessage());
            }
        } catch (BceClientException e) {
            // Client-side BOS errors raised during the metadata check or the upload are reported
            // as upload failures.
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onUploadFailed(e.getMessage());
            }
        }
    }


    /**
     * Only cancels HTTP calls and tells listeners; it neither sets the interrupt flag nor aborts a
     * BOS multipart upload.
     */
    public void cancelUpload() {
        cancelCalls();
        for (UploadCallback callback : callbacks) {
            if (callback != null)
                callback.onUploadAborted();
        }
    }

    // 异步取消上传
    public void cancelUploadAsync() {
        // Runs on its own thread because abortMultipartUpload makes a blocking network call to
        // BOS.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The abort runs before the interrupt flag is set, so a progress callback arriving
                // between the two steps may still store or use the session.
                abortUpload();
                setInterrupted(true);
                cancelUpload();
                // Posts this tag on the event bus once cancellation has finished, so any
                // subscriber to it learns the upload was dropped.
                BusUtils.post("cancel_up_res_upload_tag");
            }
        }.start();
    }

    // 准备压缩文件
    public void prepareUploadFile(final Pair<Long, List<String>> apkPairs,
                                  final Pair<Long, List<String>> obbPairs,
                                  final UploadInfo uploadInfoParam,
                                  final File extractPath, final File extractPathObb) {
        // Stays false until zipFile returns, so a failure during copying or zipping removes the
        // temporary title folder.
        boolean zipped = false;
        try {
            File inFile;
            File outFile;

            // 步骤:
            // 1、统计安装包和obb的总大小
            // 2、obb文件拷贝到obb目录，安装包拷贝到以标题命名的临时目录
            // 3、把临时目录压缩成 zip / apks / xapk 文件

            totalBytes += apkPairs.first;
            // totalBytes is added to, not set, so it relies on the previous run or reset having
            // put it back to 0.
            totalBytes += obbPairs.first;

            List<String> apkList = apkPairs.second;
            List<String> obbList = obbPairs.second;

            // 拷贝文件到目标地址
            for (String srcPath : obbList) {
                // OBB files go into extractPathObb under their own names; that folder must already
                // exist or FileOutputStream throws and the catch below handles it.
                File srcFile = new File(srcPath);
                copyFile(srcFile, extractPathObb.getAbsolutePath());
            }

            // The type is chosen from the caller's lists: extra APKs with OBBs give "xapk", extra
            // APKs alone give "apks", and no extra APKs give "zip".
            String fileType = "zip";

            int apkSize = apkList.size();
            int obSize = obbList.size();
            if (apkSize > 0) {
                if (obSize > 0) {
                    fileType = "xapk";
                } else {
                    fileType = "apks";
                }
            }

            String fileName = uploadInfoParam.getTitle();
            // The folder named after the title collects every APK; copyFile writes into it, so it
            // must already exist.
            String outFilePath = extractPath + File.separator + fileName;
            // The main file is appended to the caller's list after the type is chosen, so it never
            // changes the archive type but is copied with the rest.
            apkList.add(uploadInfoParam.getFilePath());
            for (String path : apkList) {
                File file = new File(path);
                copyFile(file, outFilePath);
            }
            // Clearing the counters before countBytes makes the compress percent run from 0 to 100
            // on its own, separate from the copy percent.
            lastPercent = -1;
            bytesDone = 0;
            totalBytes = 0;
            // 直接压缩成文件
            outFile = new File(extractPath, uploadInfoParam.getTitle() + "." + fileType);
            inFile = new File(outFilePath);
            countBytes(inFile);
            zipFile(inFile, outFile);
            // From here on a failure no longer deletes the title folder.
            zipped = true;
            // 压缩文件完整后，计算md5
            String md5 = FileUtils.getFileMD5ToString(outFile).toLowerCase();
            // 提交回调，通知业务层 准备好要上传的程序文件
            String absolutePath = outFile.getAbsolutePath();
            // The MD5 taken just before is lowercase hex of the finished archive; the later upload
            // path and its content MD5 both come from it.
            String fileName1 = outFile.getName();
            long length = outFile.length();
            // Listeners get the archive's path, name, type, length and MD5 before any network work
            // starts.
            for (UploadCallback callback : callbacks)
                if (callback != null)
                    callback.onFileInfoReady(absolutePath, fileName1, fileType, length, md5);

            // 准备好后，删除压缩拷贝中间文件
            FileUtils.delete(inFile);
            // Counters are cleared again so the next copy or zip run starts from zero.
            lastPercent = -1;
            bytesDone = 0;
            totalBytes = 0;
            // 更新上传资源数据，填充最新的md5 文件路径、文件名称、文件大小和后缀为进行上传做准备
            uploadInfoParam.setFileExt(fileType);
            // The request is rewritten to describe the archive, so startUpload uploads the zip
            // rather than the original APK.
            uploadInfoParam.setFileName(fileName1);
            uploadInfoParam.setFileMd5(md5);
            uploadInfoParam.setFilePath(absolutePath);
            uploadInfoParam.setSize(length);
            // Runs the whole upload on this thread; any runtime exception escaping it ends in the
            // catch below with zipped already true.
            startUpload(uploadInfoParam);
        } catch (Exception e) {
            // 用户取消时不提示错误
            if (!TextUtils.equals(e.getMessage(), "拷贝资源取消...") && !TextUtils.equals(e.getMessage(), "压缩资源取消...")) {
                // The two cancel messages from copyFile and writeZipEntry are matched as literal
                // strings; any other error gives onCopyFinished, the only failure notice from this
                // method.
                for (UploadCallback callback : callbacks) {
                    if (callback != null)
                        callback.onCopyFinished();
                }
            }
            // 压缩未完成时删除临时目录
            if (!zipped) {
                // Only the title folder is removed here; copied OBB files stay in extractPathObb.
                File inFile = new File(extractPath + File.separator + uploadInfoParam.getTitle());
                FileUtils.delete(inFile);
                lastPercent = -1;
                bytesDone = 0;
                totalBytes = 0;
            }
        }
    }

    // 重新设置上传请求信息，保留原来的文件id
    public void setUploadInfoKeepId(UploadInfo uploadInfoParams) {
        // With no current upload the new request gets -1 as its file id; otherwise, for example,
        // an id of 57 carries over to the new request.
        long fileId = -1;
        if (currentUpload != null)
            fileId = currentUpload.getFileId();
        currentUpload = uploadInfoParams;
        if (currentUpload != null)
            currentUpload.setFileId(fileId);
    }

    // 分片上传文件到 BOS，可续传该用户未完成的分片上传
    public final void uploadMultipart(BosFilePermissionInfo baiduBosInfo, BosClient bosClient,
                                 String bucketName, String filePath, UploadInfo uploadInfoParams) {
        // Cleared so a percent left from an earlier upload is not added in the general progress
        // branch.
        progress = 0;
        // 查找该路径下未完成的分片上传
        ListMultipartUploadsRequest listMultipartUploadsRequest = new ListMultipartUploadsRequest(bucketName, filePath);
        // 列出全部任务
        List<MultipartUploadSummary> multipartUploadSummaryList = bosClient.listMultipartUploads(listMultipartUploadsRequest).getMultipartUploads();
        // An empty id starts a new multipart upload; a non-empty one resumes the first unfinished
        // upload owned by the server-given user id on this exact key.
        String uploadId = "";
        for (MultipartUploadSummary multipartUploadSummary : multipartUploadSummaryList) {
            String userId = multipartUploadSummary.getOwner().getId();
            if (TextUtils.equals(userId, baiduBosInfo.getUserId())) {
                if (TextUtils.equals(filePath, multipartUploadSummary.getKey())) {
                    uploadId = multipartUploadSummary.getUploadId();
                    break;
                }
            }
        }
        // 上传文件
        PutSuperObjectRequest request = new PutSuperObjectRequest(bucketName, filePath, new File(uploadInfoParams.getFilePath()));
        // Passing the found id makes the SDK continue that upload instead of opening a new one.
        request.withUploadId(uploadId);
        // A one-element array lets the anonymous callback and the code after it share one flag, so
        // reportFileSuccess runs at most once per call.
        final boolean[] completed = {false};
        request.setProgressCallback(new BosProgressCallback<PutSuperObjectRequest>() {
            // The first event carrying a non-empty upload id, while not interrupted, stores the
            // session so a later cancel can abort it; once interrupted with a stored session, the
            // abort is started from inside the callback.
            @Override
            public void onProgress(long currentBytes, long totalBytes, PutSuperObjectRequest putSuperObjectRequest) {
                // 记录会话信息，以便取消时终止分片上传
                if (!checkInterrupted() && !TextUtils.isEmpty(putSuperObjectRequest.getUploadId()) && (getMultipartSession() == null || TextUtils.isEmpty(getMultipartSession().getSecond())))
                    setMultipartSession(new Triple<>(filePath, putSuperObjectRequest.getUploadId(), baiduBosInfo));
                else if (checkInterrupted() && getMultipartSession() != null) {
                    abortUpload();
                }
                // In this branch the percent is measured against the file's own length: 30 MB of a
                // 120 MB file stores 25 in progress. Reaching the full length reports success
                // instead of a percent.
                if (totalBytes == -1000L) {
                    if (!checkInterrupted()) {
                        if (currentBytes == putSuperObjectRequest.getFile().length()) {
                            // 文件已上传到云端，需要通知服务器上传文件成功
                            if (!completed[0]) {
                                completed[0] = true;
                                reportFileSuccess(filePath, uploadInfoParams);
                            }
                        } else {
                            progress = (int) (currentBytes * 1.0F / putSuperObjectRequest.getFile().length() * 100);
                            if (progress != lastPercent) {
                                lastPercent = progress;
                                for (UploadCallback callback : callbacks) {
                                    if (callback != null)
                                        callback.onUploadProgress(progress);
                                }
                            }
                        }
                    }
                } else if (totalBytes == -2000) {
                    // This branch reports success once, unless interrupted or already reported.
                    if (!checkInterrupted() && !completed[0]) {
                        completed[0] = true;
                        reportFileSuccess(filePath, uploadInfoParams);
                    }
                } else {
                    // 更新进度条
                    if (!checkInterrupted() && currentBytes != totalBytes) {
                        // The percent of this event is added to progress when progress is
                        // positive: progress 25 plus 40 here gives 65. Events where currentBytes
                        // equals totalBytes are skipped.
                        int percent = (int) (currentBytes * 1.0F / totalBytes * 100);
                        if (getProgress() > 0)
                            percent = percent + getProgress();

                        // Only a change in the percent reaches listeners, so repeated events with
                        // the same value stay silent.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            for (UploadCallback callback : callbacks) {
                                if (callback != null)
                                    callback.onUploadProgress(percent);
                            }
                        }
                    }
                }
            }
        }.withData(request));
        ObjectMetadata metadata = new ObjectMetadata();
        // The MD5 set here is the lowercase hex string taken by prepareUploadFile or given by the
        // caller.
        metadata.setContentMd5(uploadInfoParams.getFileMd5());// 上传md5
        request.setObjectMetadata(metadata);
        // putSuperObjectFromFile returns once every part is uploaded and the upload is completed.
        if (bosClient.putSuperObjectFromFile(request) && !checkInterrupted() && !completed[0]) {
            // The return of putSuperObjectFromFile reports success only if no progress branch
            // already did and no interrupt is set.
            completed[0] = true;
            reportFileSuccess(filePath, uploadInfoParams);
        }
    }

    // 异步提交创建上传记录
    public void submitCreateAsync() {
        if (currentUpload == null)
            return;
        // Key names are the server's field names and must stay as written, including "packge"; the
        // file id is the one stored by the token or success reply.
        Map<String, Object> params = new HashMap<>();
        params.put("file_id", currentUpload.getFileId());
        params.put("name", currentUpload.getAppName());
        params.put("version", currentUpload.getVerName());
        params.put("vercode", currentUpload.getVerCode());
        params.put("packge", currentUpload.getPackageName());
        params.put("minSupportVer", currentUpload.getMinSupportVer());
        params.put("title", currentUpload.getTitle());
        params.put("lang", currentUpload.getLang());
        params.put("remark", currentUpload.getRemark());
        params.put("is_network", currentUpload.getNetwork());
        params.put("kind", currentUpload.getKind());
        params.put("type", currentUpload.getType());
        params.put("logo", currentUpload.getLogoUrl());
        params.put("only", currentUpload.getShowType());
        params.put("images", currentUpload.getImageUrls());
        // 发送请求
        requestBuilder.removeHeader("user").removeHeader("token");
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            User user = gson.fromJson(userInfo, User.class);
            if (user != null) {
                requestBuilder.header("user", String.valueOf(user.getUserId()));
                requestBuilder.header("token", user.getToken());
            }
        }
        // The map is sent as a UTF-8 JSON body to the create endpoint.
        Call call = httpClient.newCall(requestBuilder.url(RetrofitFactory.baseUrl + "up_create").post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8"))).build());
        calls.add(call);
        // enqueue returns at once; both handlers run on OkHttp's background thread, so listeners
        // that touch UI must switch threads themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network errors, and cancellation through cancelCalls, are reported as create
                // failures.
                for (UploadCallback callback : callbacks) {
                    if (callback != null)
                        callback.onCreateFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() && body != null)
                    body.close();
                if (response.isSuccessful() && body != null) {// 响应码: 200 有效
                    BaseResponse<Object> baseReps = GsonUtils.fromJson(body.string(), new TypeToken<BaseResponse<Object>>() {
                    }.getType());
                    if (baseReps != null) {
                        if (baseReps.isSuccess()) {
                            // Clearing the current upload stops a second create for the same file.
                            currentUpload = null;
                            for (UploadCallback callback : callbacks) {
                                if (callback != null)
                                    callback.onCreateSuccess(null);
                            }
                        } else {
                            for (UploadCallback callback : callbacks) {
                                if (callback != null)
                                    callback.onCreateFailed(baseReps.getMsg());
                            }
                        }
                    }
                } else {
                    for (UploadCallback callback : callbacks) {
                        if (callback != null)
                            callback.onCreateFailed(response.message());
                    }
                }
                // Cleanup happens only on the response path.
                if (call.isCanceled())
                    call.cancel();
                calls.remove(call);
            }
        });
    }

    // 文件上传完成后提交创建上传记录
    public final void submitUploadCreate() {
        // Resets the percent so the next compress or upload run starts reporting again from its
        // first value.
        lastPercent = -1;
        for (UploadCallback callback : callbacks) {
            if (callback != null)
                callback.onUploadFinished();
        }

        // 这里需要删除中间文件
        if (currentUpload != null && currentUpload.isExtracted())
            FileUtils.delete(currentUpload.getFilePath());

        // Returning here keeps currentUpload and its file id for a later submitCreateAsync.
        if (!submitNow)
            return;

        // Guards against a cancel or reset that cleared the upload while the transfer was
        // finishing.
        if (currentUpload == null)
            return;
        // Same fields and keys as submitCreateAsync, taken from currentUpload.
        Map<String, Object> params = new HashMap<>();
        params.put("file_id", currentUpload.getFileId());
        params.put("name", currentUpload.getAppName());
        params.put("version", currentUpload.getVerName());
        params.put("vercode", currentUpload.getVerCode());
        params.put("packge", currentUpload.getPackageName());
        params.put("minSupportVer", currentUpload.getMinSupportVer());
        params.put("title", currentUpload.getTitle());
        params.put("lang", currentUpload.getLang());
        params.put("remark", currentUpload.getRemark());
        params.put("is_network", currentUpload.getNetwork());
        params.put("kind", currentUpload.getKind());
        params.put("type", currentUpload.getType());
        params.put("logo", currentUpload.getLogoUrl());
        params.put("only", currentUpload.getShowType());
        params.put("images", currentUpload.getImageUrls());
        // 发送请求
        try {
            requestBuilder.removeHeader("user").removeHeader("token");
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                User user = gson.fromJson(userInfo, User.class);
                if (user != null) {
                    requestBuilder.header("user", String.valueOf(user.getUserId()));
                    requestBuilder.header("token", user.getToken());
                }
            }
            Call call = httpClient.newCall(requestBuilder.url(RetrofitFactory.baseUrl + "up_create").post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8"))).build());
            calls.add(call);
            // Blocks the thread that is already running the upload, so the create result arrives
            // before startUpload returns.
            Response response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() && body != null)
                body.close();
            if (response.isSuccessful() && body != null) {// 响应码: 200 有效
                BaseResponse<Object> baseReps = GsonUtils.fromJson(body.string(), new TypeToken<BaseResponse<Object>>() {
                }.getType());
                if (baseReps != null) {
                    // submitNow is cleared only on success, so each later upload must turn it on
                    // again to create its record at once.
                    if (baseReps.isSuccess()) {
                        if (submitNow)
                            submitNow = false;
                        currentUpload = null;
                        for (UploadCallback callback : callbacks) {
                            if (callback != null)
                                callback.onCreateSuccess(null);
                        }
                    } else {
                        for (UploadCallback callback : callbacks) {
                            if (callback != null)
                                callback.onCreateFailed(baseReps.getMsg());
                        }
                    }
                }
            } else {
                for (UploadCallback callback : callbacks) {
                    if (callback != null)
                        callback.onCreateFailed(response.message());
                }
            }
            if (call.isCanceled())
                call.cancel();
            calls.remove(call);
        } catch (IOException e) {
            // Covers network errors and cancellation; create failures never raise onUploadFailed.
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onCreateFailed(e.getMessage());
            }
        }
    }

    // 通知服务器文件已上传成功
    public final void reportFileSuccess(String path, UploadInfo uploadInfoParams) {
        // Cleared first because a finished upload has no multipart session to abort; a later
        // cancel then does no BOS call.
        multipartSession = null;
        Map<String, Object> params = new HashMap<>();
        params.put("packge", uploadInfoParams.getPackageName());
        params.put("version", uploadInfoParams.getVerName());
        params.put("vercode", uploadInfoParams.getVerCode());
        params.put("minSupportVer", uploadInfoParams.getMinSupportVer());
        params.put("permissions", uploadInfoParams.getPermissions());
        params.put("signature", uploadInfoParams.getSignature());
        // Size is the archive length set by prepareUploadFile, or the caller's value when
        // startUpload is called directly.
        params.put("size", uploadInfoParams.getSize());
        params.put("path", path);
        params.put("ext", uploadInfoParams.getFileExt());
        params.put("md5", uploadInfoParams.getFileMd5());
        try {
            requestBuilder.removeHeader("user").removeHeader("token");
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                User user = gson.fromJson(userInfo, User.class);
                if (user != null) {
                    requestBuilder.header("user", String.valueOf(user.getUserId()));
                    requestBuilder.header("token", user.getToken());
                }
            }
            // Uses the same shared builder as the other requests, so these headers and the user's
            // login are sent again.
            Call call = httpClient.newCall(requestBuilder.url(RetrofitFactory.baseUrl + "up_file_success_v2").post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8"))).build());
            calls.add(call);
            Response response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() && body != null)
                body.close();
            if (response.isSuccessful() && body != null) {// 响应码: 200 有效
                BaseResponse<UploadInfo> baseReps = GsonUtils.fromJson(body.string(), new TypeToken<BaseResponse<UploadInfo>>() {
                }.getType());
                if (baseReps != null) {
                    if (baseReps.isSuccess()) {
                        UploadInfo uploadInfo = baseReps.getData();
                        // Only the id from the reply is kept; the other returned fields are not
                        // used.
                        if (currentUpload != null)
                            currentUpload.setFileId(uploadInfo.getFileId());
                        // Runs the finish and optional create on this same thread before
                        // reportFileSuccess returns.
                        submitUploadCreate();
                    } else {
                        for (UploadCallback callback : callbacks) {
                            if (callback != null)
                                callback.onUploadFailed(baseReps.getMsg());
                        }
                    }
                }
            } else {
                // An HTTP error status is reported with the response's status message.
                for (UploadCallback callback : callbacks) {
                    if (callback != null)
                        callback.onUploadFailed(response.message());
                }
            }
            if (call.isCanceled()) {
                call.cancel();
            }
            calls.remove(call);
        } catch (IOException e) {
            for (UploadCallback callback : callbacks) {
                if (callback != null)
                    callback.onUploadFailed(e.getMessage());
            }
        }
    }

    // 终止 BOS 上未完成的分片上传
    public final void abortMultipartUpload() {
        // Aborting needs the object key, upload id and credentials; without them nothing happens.
        // Success and a BOS client or service error both clear the session and progress state.
        // Other exceptions pass to the caller.
        if (multipartSession == null || TextUtils.isEmpty(multipartSession.getSecond()) || multipartSession.getThird() == null)
            return;
        try {
            // A fresh client is built from the stored credentials with the default configuration,
            // without the timeouts and retry policy used for the upload.
            BosFilePermissionInfo baiduBosInfo = multipartSession.getThird();
            BosClientConfiguration config = new BosClientConfiguration();
            config.setCredentials(new DefaultBceSessionCredentials(baiduBosInfo.getAccessKeyId(), baiduBosInfo.getSecretAccessKey(), baiduBosInfo.getSessionToken()));
            config.setEndpoint(baiduBosInfo.getStsEndpoint());
            config.setPathStyleAccessEnable(true);
            BosClient client = new BosClient(config);
            // The stored key and upload id must name the same upload that uploadMultipart opened,
            // or nothing is aborted.
            client.abortMultipartUpload(new AbortMultipartUploadRequest(baiduBosInfo.getBucketName(), multipartSession.getFirst(), multipartSession.getSecond()));
            multipartSession = null;
            progress = 0;
            lastPercent = -1;
        } catch (BceClientException e) {
            multipartSession = null;
            progress = 0;
            lastPercent = -1;
        }
    }


    // 压缩文件，可被中断
    public final void zipFile(File inFile, File outFile) throws IOException {
        ZipOutputStream zipOutputStream;
        // Only the way the stream is opened depends on the API level; the zip content is the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            zipOutputStream = new ZipOutputStream(Files.newOutputStream(outFile.toPath()));
        else
            zipOutputStream = new ZipOutputStream(new FileOutputStream(outFile));
        try {
            // 判断 inFile 是否是文件夹还是文件
            if (inFile.isDirectory())
                zipDirectory(zipOutputStream, "", inFile);
            else
                writeZipEntry(zipOutputStream, "", inFile);
            // finish writes the zip's central directory; without it the archive would be
            // incomplete.
            zipOutputStream.finish();
        } finally {
            zipOutputStream.close();
        }
    }

    /**
     * Entry names are relative to the folder passed to zipFile, so the top folder itself does not
     * appear in the archive.
     */
    public final void zipDirectory(ZipOutputStream zipOutputStream, String parentPath, File folder)
            throws IOException {
        // Every subfolder gets its own directory entry before its files, so an empty subfolder
        // still shows up in the archive; the top level (empty path) gets none.
        if (!TextUtils.isEmpty(parentPath)) {
            zipOutputStream.putNextEntry(new ZipEntry(parentPath + File.separator));
            zipOutputStream.closeEntry();
        }

        // An unreadable or empty folder gives null or an empty array and adds no file entries.
        File[] listFiles = folder.listFiles();
        if (listFiles == null || listFiles.length == 0)
            return;

        for (File file : listFiles) {
            // With Android's "/" separator, a top-level "base.apk" is named "base.apk" and "x.so"
            // inside "lib" becomes "lib/x.so".
            String newName = (TextUtils.isEmpty(parentPath) ? "" : parentPath + File.separator) + file.getName();
            if (file.isDirectory())
                zipDirectory(zipOutputStream, newName, file);
            else
                writeZipEntry(zipOutputStream, newName, file);
        }
    }

    // 写入单个文件条目
    public final void writeZipEntry(ZipOutputStream zipStream, String entryName, File file)
            throws IOException {
        // Each entry must be closed before the next putNextEntry; the normal end of the loop does
        // this.
        zipStream.putNextEntry(new ZipEntry(entryName));
        FileInputStream inputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            // The interrupt is checked once per 8192-byte chunk. On interrupt the whole zip stream is
            // closed here before throwing, so zipFile's finish is not reached.
            while (!interrupted) {
                // A read of -1 ends the entry and returns; any other count is written and counted.
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    zipStream.closeEntry();
                    return;
                }
                zipStream.write(buffer, 0, bytesRead);
                bytesDone += bytesRead;
                // totalBytes comes from countBytes, so 2,048,000 of 8,192,000 bytes gives 25; a
                // total of 0 would throw ArithmeticException on the first chunk.
                int percent = (int) (bytesDone * 100 / totalBytes);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    for (UploadCallback callback : callbacks) {
                        if (callback != null)
                            callback.onCompressProgress(percent);
                    }
                }
            }
            zipStream.close();
            throw new IOException("压缩资源取消...");
        } finally {
            // The source file is closed on both the normal and the cancel path.
            inputStream.close();
        }
    }

    // 统计待压缩的总字节数
    public final void countBytes(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null || listFiles.length == 0)
                return;
            for (File f : listFiles)
                countBytes(f);
        } else
            totalBytes += file.length();
    }

    // 拷贝文件到目标目录，可被中断
    public final void copyFile(File inFile, String newPath) throws Exception {
        FileInputStream inputStream = new FileInputStream(inFile);
        try {
            // Only the file name is kept, so sources with the same name overwrite each other in
            // one folder.
            File outFile = new File(newPath, inFile.getName());
            FileOutputStream outputStream = new FileOutputStream(outFile);
            try {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    if (interrupted) {
                        throw new Exception("拷贝资源取消...");
                    }
                    outputStream.write(buffer, 0, bytesRead);
                    bytesDone += bytesRead;
                    // For example 3,000 of 12,000 bytes gives 25; a total of 0 throws
                    // ArithmeticException, which prepareUploadFile reports as onCopyFinished.
                    int percent = (int) (bytesDone * 100 / totalBytes);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        for (UploadCallback callback : callbacks) {
                            if (callback != null)
                                callback.onCopyProgress(percent);
                        }
                    }
                }
                // Flushing before the finally block closes the stream makes any buffered bytes
                // reach the file.
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Cancelling makes a blocked execute throw IOException and an enqueued call go to onFailure;
     * the list is then emptied.
     */
    public final void cancelCalls() {
        if (calls != null) {
            // Iterating a synchronized list needs the lock held for the whole loop, or another
            // thread could change it mid-loop.
            synchronized (calls) {
                for (Call call : calls)
                    call.cancel();
                if (!calls.isEmpty())
                    calls.clear();
            }
        }
    }

    /**
     * Private accessors used by the anonymous progress callback in uploadMultipart.
     */
    private boolean checkInterrupted() {
        return interrupted;
    }

    private int getProgress() {
        return progress;
    }

    private Triple<String, String, BosFilePermissionInfo> getMultipartSession() {
        return multipartSession;
    }

    private void setMultipartSession(Triple<String, String, BosFilePermissionInfo> multipartSession) {
        this.multipartSession = multipartSession;
    }

    /**
     * Only a wrapper, so the cancel thread and the progress callback share one abort path.
     */
    private void abortUpload() {
        abortMultipartUpload();
    }

    // 重置上传
    public void reset() {
        // Starts the cancel thread and returns at once; the fields below are cleared on this
        // thread while that thread still runs, and it leaves the interrupt flag true, so
        // setInterrupted(false) is needed before the next startUpload.
        cancelUploadAsync();
        // Cancels calls at once on the calling thread as well, without waiting for the cancel
        // thread.
        cancelCalls();
        submitNow = false;
        currentUpload = null;
        lastPercent = -1;
        bytesDone = 0;
        totalBytes = 0;
    }
}
