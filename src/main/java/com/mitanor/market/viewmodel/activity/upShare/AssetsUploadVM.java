/*
 * Uploads picked media files and app icons to object storage, and hands back the resulting object
 * keys through a ResultCallback. It also forwards generic upload requests to the repository. Both
 * uploadMedia and uploadIcon first look for temporary credentials cached in SpUtils under two
 * per-user keys: a millisecond expiry under userId + "_up_img" and the credential JSON under
 * userId + "_up_img_per". If the expiry has passed or the JSON is empty or unparsable, a
 * requestBosInfoThenUpload method fetches fresh credentials with getResOssToken, stores both keys,
 * and then uploads. With a cached hit, the upload runs on an IO thread when called from the main
 * thread, and inline otherwise.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import app.simulator.ResultCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.baidubce.BceClientException;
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
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.FileStorageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import viewmodel.BaseVM;
/**
 * View model for the upload screens; uploadProgress and uploadInfo are only handed out through
 * their getters here.
 */
public class AssetsUploadVM extends BaseVM<UpResRepo> {
    public ObservableInt uploadProgress = new ObservableInt();
    public ObservableField<UpResInfo> uploadInfo = new ObservableField<>();

    /**
     * Passes the URL, parameters and subscriber straight to the repository's postUrlWithMap; the
     * outcome is seen only through the subscriber.
     */
    public void requestUpload(String url, Map<String, Object> paramsMap, ApiSubscriber<Object> baseHttpFlowable) {
        repository.postUrlWithMap(url, paramsMap, baseHttpFlowable);
    }

    public ObservableInt getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Delegates to the repository's updateUp without touching any state in this view model.
     */
    public void requestUploadConfig(Map<String, Object> paramsMap, ApiSubscriber<Object> baseHttpFlowable) {
        repository.updateUp(paramsMap, baseHttpFlowable);
    }


    /**
     * Picks cached or fresh credentials before uploading. For example, a stored expiry of 1000 and
     * a current time of 2000 means the cache is stale, so new credentials are requested first. The
     * callback receives the list of keys and URLs, or null when fetching credentials or the
     * background task fails.
     */
    public void uploadMedia(List<LocalMedia> mediaList, ResultCallback<List<String>> callback) {
        int userId = user.get().getUserId();
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            requestBosInfoThenUploadMedia(mediaList, callback);
        } else {
            String content = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(content)) {
                requestBosInfoThenUploadMedia(mediaList, callback);
            } else {
                // A null parse result falls back to a fresh credential request instead of
                // uploading without credentials.
                BaiduBosInfo bosInfo = GsonUtils.fromJson(content, BaiduBosInfo.class);
                if (bosInfo != null) {
                    // On the main thread the upload is not run inline, because putObject does
                    // blocking network I/O, which Android rejects there. It is handed to
                    // ThreadUtils.executeByIo instead.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() throws Throwable {
                                uploadMediaToBos(bosInfo, mediaList, callback);
                                return null;
                            }

                            // Nothing to do here: uploadMediaToBos has already handed its list to
                            // the callback from the background thread.
                            @Override
                            public void onSuccess(Object result) {

                            }

                            // If the background upload throws, the caller still gets a callback,
                            // with null, rather than hearing nothing.
                            @Override
                            public void onFail(Throwable t) {
                                super.onFail(t);
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            }
                        });
                    } else {
                        // Off the main thread the blocking upload runs on the caller's own thread,
                        // and the callback fires there too.
                        uploadMediaToBos(bosInfo, mediaList, callback);
                    }
                } else {
                    requestBosInfoThenUploadMedia(mediaList, callback);
                }
            }
        }
    }

    public ObservableField<UpResInfo> getUploadInfo() {
        return uploadInfo;
    }

    /**
     * Builds a client from the session credentials, then handles each media item in order. Remote
     * items are added unchanged as their http(s) path; local files are uploaded under a new
     * "temp/" key. It blocks on network I/O, so it must not run on the main thread. An empty
     * mediaList yields an empty list, not null.
     */
    public final void uploadMediaToBos(BaiduBosInfo bosInfo, List<LocalMedia> mediaList, ResultCallback<List<String>> callback) {
        List<String> imgsUrlInfos = new ArrayList<>();
        BosClientConfiguration configuration = new BosClientConfiguration();
        configuration.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(),
                bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
        configuration.setEndpoint(bosInfo.getStsEndpoint());
        // Path-style access puts the bucket name in the request path instead of the host name.
        configuration.setPathStyleAccessEnable(true);
        BosClient client = new BosClient(configuration);
        for (LocalMedia localMedia : mediaList) {
            String fileName = localMedia.getAvailablePath();
            // A cropped item uploads its cut file rather than its original path.
            if (localMedia.isCut()) {
                fileName = localMedia.getCutPath();
            }
            final File file = new File(fileName);
            if (!fileName.toLowerCase().startsWith("https://") && !fileName.toLowerCase().startsWith("http://")) {
                final ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType(localMedia.getMimeType());
                // The key is "temp/" plus a name that FileStorageUtils builds from the file
                // extension and the item's width and height.
                String nameKey = "temp/" + FileStorageUtils.buildUniqueImageName(FileUtils.getFileExtension(fileName), localMedia.getWidth(), localMedia.getHeight());
                // The key is added only when putObject returns a non-empty ETag, so the result can
                // be shorter than mediaList; a thrown exception leaves the method before the
                // callback runs.
                if (!TextUtils.isEmpty(client.putObject(new PutObjectRequest(bosInfo.getBucketName(), nameKey, file, metadata)).getETag())) {
                    imgsUrlInfos.add(nameKey);
                }
            } else {
                imgsUrlInfos.add(fileName);
            }
        }
        // The callback runs on whichever thread performed the uploads, which may be an IO thread.
        if (callback != null) {
            callback.onResult(imgsUrlInfos);
        }
    }

    /**
     * Fetches fresh temporary credentials, caches them for the current user, then uploads; a
     * non-success response or a request error gives the callback null.
     */
    public final void requestBosInfoThenUploadMedia(final List<LocalMedia> mediaList, final ResultCallback<List<String>> callback) {
        repository.getResOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    BaiduBosInfo bosInfo = response.getData();
                    int userId = user.get().getUserId();
                    // The expiration is read as yyyy-MM-dd'T'HH:mm:ss'Z' in UTC, whatever the
                    // device's time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // If parsing fails the stored expiry stays 0, so the next uploadMedia or
                    // uploadIcon call treats the cache as expired and fetches again.
                    long dateTime = 0L;
                    try {
                        dateTime = simpleDateFormat.parse(bosInfo.getExpiration()).getTime();
                    } catch (ParseException ignored) {

                    }
                    // Both keys are stored before uploading, so later calls within the expiry
                    // reuse these credentials.
                    SpUtils.getInstance().putLong(userId + "_up_img", dateTime);
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(bosInfo));
                    // Unlike the cached path, this upload is not moved to an IO thread here.
                    uploadMediaToBos(bosInfo, mediaList, callback);
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Turns the icon into a bitmap, encodes it as PNG and uploads the bytes under a new "temp/"
     * key. The callback gets that key on success, or an empty string when no bitmap was obtained
     * or a BceClientException was thrown.
     */
    public final void uploadIconToBos(BaiduBosInfo bosInfo, Drawable iconDrawable, ResultCallback<String> callback) {
        String nameKey = "";
        try {
            BosClientConfiguration configuration = new BosClientConfiguration();
            configuration.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
            configuration.setEndpoint(bosInfo.getStsEndpoint());
            configuration.setPathStyleAccessEnable(true);
            BosClient client = new BosClient(configuration);
            Bitmap bitmap = null;
            // From API 26, adaptive icons are drawn into a new bitmap at their intrinsic size and
            // BitmapDrawables reuse their own bitmap; any other drawable type leaves bitmap null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 判断 Drawable 是否是 AdaptiveIconDrawable 类型
                if (iconDrawable instanceof AdaptiveIconDrawable) {
                    // 创建一个 ARGB_8888 格式的 Bitmap 对象
                    bitmap = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);

                    // 将 Drawable 绘制到 Bitmap 对象上
                    android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                    // The bounds must cover the whole canvas, because draw paints within the
                    // drawable's current bounds.
                    iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    iconDrawable.draw(canvas);
                } else if (iconDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) iconDrawable).getBitmap();
                }
            } else if (iconDrawable instanceof BitmapDrawable) {
                // Below API 26 only a BitmapDrawable supplies a bitmap; other drawable types
                // leave bitmap null.
                bitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            }

            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // For PNG the quality argument has no effect, since the encoding is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                // The key name is built from the bitmap's pixel width and height.
                String objectKey = "temp/" + FileStorageUtils.buildUniqueImageName("jpeg", bitmap.getWidth(), bitmap.getHeight());
                client.putObject(bosInfo.getBucketName(), objectKey, imageBytes);
                // nameKey is set only after putObject returns, so a thrown client exception leaves
                // it empty.
                nameKey = objectKey;
            }
        } catch (BceClientException ignored) {

        }
        if (callback != null) {
            callback.onResult(nameKey);
        }
    }

    /**
     * Same credential refresh and caching as requestBosInfoThenUploadMedia, followed by an icon
     * upload. Failed responses and request errors give the callback null, whereas uploadIconToBos
     * signals its own failures with an empty string.
     */
    public final void requestBosInfoThenUploadIcon(final Drawable iconDrawable, final ResultCallback<String> callback) {
        repository.getResOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    BaiduBosInfo bosInfo = response.getData();
                    int userId = user.get().getUserId();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long dateTime = 0L;
                    try {
                        // A parse failure leaves 0, which marks the cache as expired for the next
                        // call.
                        dateTime = simpleDateFormat.parse(bosInfo.getExpiration()).getTime();
                    } catch (ParseException ignored) {

                    }
                    SpUtils.getInstance().putLong(userId + "_up_img", dateTime);
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(bosInfo));
                    uploadIconToBos(bosInfo, iconDrawable, callback);
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Icon counterpart of uploadMedia, using the same per-user cache keys, so credentials fetched
     * for media are reused for icons and the other way round.
     */
    public void uploadIcon(Drawable iconDrawable, final ResultCallback<String> callback) {
        int userId = user.get().getUserId();
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            requestBosInfoThenUploadIcon(iconDrawable, callback);
        } else {
            String content = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(content)) {
                requestBosInfoThenUploadIcon(iconDrawable, callback);
            } else {
                BaiduBosInfo bosInfo = GsonUtils.fromJson(content, BaiduBosInfo.class);
                if (bosInfo != null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() throws Throwable {
                                uploadIconToBos(bosInfo, iconDrawable, callback);
                                return null;
                            }

                            // The result was already passed to the callback inside
                            // uploadIconToBos.
                            @Override
                            public void onSuccess(Object result) {

                            }
                        });
                    } else {
                        uploadIconToBos(bosInfo, iconDrawable, callback);
                    }
                } else {
                    requestBosInfoThenUploadIcon(iconDrawable, callback);
                }
            }
        }
    }
}
