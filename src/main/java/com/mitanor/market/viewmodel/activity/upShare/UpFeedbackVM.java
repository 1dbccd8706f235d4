/*
 * Lets the user upload images and submit feedback on an uploaded resource. Before upload, it gets
 * temporary storage credentials for the Baidu BOS object store and caches them per user in SpUtils
 * under two keys: one holds the expiry time in milliseconds and the other holds the credential
 * JSON. uploadMedia reads that cache and reuses it while it is still valid; otherwise it calls
 * fetchBosInfoAndUpload, which writes the cache and then calls uploadToBos. The list of object
 * keys or URLs that results is passed back through a ResultCallback, and the caller sends it with
 * submitFeedback. Problem types and the resource being reported are kept in observable fields for
 * data binding.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import app.simulator.ResultCallback;

import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.repository.entry.UpFeedbackTypeInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.http.callback.ApiSubscriber;
import app.storage2.SpUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import viewmodel.BaseVM;
public class UpFeedbackVM extends BaseVM<UpResRepo> {
    public ObservableList<ProblemTypeInfo> problemTypes = new ObservableArrayList<>();
    public ObservableField<UpResInfo> resInfo = new ObservableField<>();

    /**
     * 请求 Bos 上传凭证，缓存后上传文件
     */
    public final void fetchBosInfoAndUpload(List<LocalMedia> sourceItems, ResultCallback<List<String>> callback) {
        // The callback gets null when the token request fails or reports no success. On success,
        // the credentials are cached before the upload starts, so a later uploadMedia call can
        // reuse them without asking the server again.
        repository.getResOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> response) {
                super.onData(response);
                if (response.isSuccess()){
                    BaiduBosInfo baiduBosInfo=response.getData();
                    // The cache keys begin with the user id, so each user's credentials are stored
                    // and checked separately.
                    int userId=user.get().getUserId();
                    // The expiration string is parsed with a literal Z suffix and a UTC time zone,
                    // so the stored value is epoch milliseconds no matter which zone the device is
                    // in.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long endTime;
                    try {
                        endTime = formatter.parse(baiduBosInfo.getExpiration()).getTime();
                    } catch (ParseException e) {
                        // If parsing fails, 0 is stored as the expiry. uploadMedia then always
                        // finds the current time greater than 0 and fetches new credentials each
                        // time.
                        endTime=0L;
                    }
                    SpUtils.getInstance().putLong(userId+"_up_img",endTime);
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(baiduBosInfo));
                    // The upload runs directly inside this response callback. It is not handed to
                    // the IO pool the way uploadMedia does it.
                    uploadToBos(baiduBosInfo, sourceItems, callback);
                }else{
                    if (callback != null)
                        callback.onResult(null);
                }
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                if (callback != null)
                    callback.onResult(null);
            }

        });

    }

    /**
     * 把本地文件上传到 Bos 并返回路径，网络地址原样返回
     */
    public final void uploadToBos(BaiduBosInfo baiduBosInfo, List<LocalMedia> sourceItems, ResultCallback<List<String>> callback) {
        // This runs on the calling thread and blocks on each putObject. The callback fires once,
        // after every item has been processed, or with null when an upload fails.
        List<String> reList = new ArrayList<>();
        BosClientConfiguration config = new BosClientConfiguration();
        // 设置 Token
        config.setCredentials(new DefaultBceSessionCredentials(baiduBosInfo.getAccessKeyId(),
                baiduBosInfo.getSecretAccessKey(), baiduBosInfo.getSessionToken()));
        config.setEndpoint(baiduBosInfo.getStsEndpoint());
        // Path-style access puts the bucket name in the request path instead of the host name.
        config.setPathStyleAccessEnable(true);
        BosClient client = new BosClient(config);
        for (LocalMedia l : sourceItems) {
            String localPath = l.getAvailablePath();
            // For a cropped image, the cropped file is uploaded instead of the original path.
            if (l.isCut()) {
                localPath = l.getCutPath();
            }
            File file = new File(localPath);
            // Items that are already http or https URLs go into the result unchanged, in the same
            // position relative to the uploaded items.
            if (localPath.toLowerCase().startsWith("https://") ||
                    localPath.toLowerCase().startsWith("http://")) {
                reList.add(localPath);
                continue;
            }
            ObjectMetadata oMetadata = new ObjectMetadata();
            oMetadata.setContentType(l.getMimeType());
            // Every uploaded object goes under the temp/ prefix. The name is built from the file
            // extension and the image width and height.
            String objectKey = "temp/" + FileStorageUtils.buildUniqueImageName(FileUtils.getFileExtension(localPath), l.getWidth(), l.getHeight());
            PutObjectRequest putObjectRequest = new PutObjectRequest(baiduBosInfo.getBucketName(),
                    objectKey, file, oMetadata);
            String headETag;
            try {
                headETag = client.putObject(putObjectRequest).getETag();
            } catch (RuntimeException e) {
                if (callback != null)
                    callback.onResult(null);
                return;
            }
            // An item whose put returns an empty ETag is left out, so the result list can be
            // shorter than the input.
            if (!TextUtils.isEmpty(headETag)) {
                reList.add(objectKey);
            }
        }
        if (callback != null)
            callback.onResult(reList);
    }

    /**
     * On success the user sees a confirmation, the picture selector cache directories are cleared,
     * and the screen is closed. On failure the server message is shown.
     */
    public void submitFeedback(int id, HashMap<String, Object> feedbackMap) {
        repository.addReportByType(id, feedbackMap, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("提交成功");
                    PictureSelectUtils.clearCacheDirs();
                    finish();
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Appends to the existing list without checking for duplicates, so calling this twice shows
     * each type twice.
     */
    public void addProblemTypes(List<ProblemTypeInfo> mProblemType) {
        problemTypes.addAll(mProblemType);
    }

    public void setResInfo(UpResInfo info) {
        resInfo.set(info);
    }

    /**
     * The callback receives whatever getData returns, whether or not the response reports success.
     */
    public void loadFeedbackType(final ResultCallback<UpFeedbackTypeInfo> callback) {
        ApiSubscriber<UpFeedbackTypeInfo> reData = new ApiSubscriber<UpFeedbackTypeInfo>() {
            @Override
            public void onData(BaseResponse<UpFeedbackTypeInfo> response) {
                super.onData(response);
                if (callback != null)
                    callback.onResult(response.getData());
            }

            // super is not called and the callback is not invoked here, so on a failed request the
            // caller never hears back.
            @Override
            public void onError(ApiException ex) {
                // 忽略错误，不做默认处理
            }
        };
        repository.getReportView(reData);
    }

    public ObservableList<ProblemTypeInfo> getProblemTypes() {
        return problemTypes;
    }

    /**
     * Reuses the cached credentials only when the stored expiry is still in the future and the
     * cached JSON is present and can be parsed. In each other case it falls back to
     * fetchBosInfoAndUpload.
     */
    public void uploadMedia(List<LocalMedia> sourceItems, ResultCallback<List<String>> callback) {
        int userId = user.get().getUserId();
        // 缓存的凭证已过期或不存在时重新请求
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            fetchBosInfoAndUpload(sourceItems, callback);
        } else {
            String infoJson = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(infoJson)) {
                fetchBosInfoAndUpload(sourceItems, callback);
            } else {
                // A non-null result here is used as it is, with no further check on the individual
                // credential fields.
                BaiduBosInfo info = GsonUtils.fromJson(infoJson, BaiduBosInfo.class);
                if (info == null) {
                    fetchBosInfoAndUpload(sourceItems, callback);
                } else {
                    // 主线程中转到后台线程上传
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() throws Throwable {
                                uploadToBos(info, sourceItems, callback);
                                return null;
                            }

                            @Override
                            public void onSuccess(Object result) {
                            }
                        });
                    } else {
                        // Off the main thread, the upload and the callback both run on the
                        // caller's thread.
                        uploadToBos(info, sourceItems, callback);
                    }
                }
            }
        }

    }

    public ObservableField<UpResInfo> getResInfo() {
        return resInfo;
    }
}
