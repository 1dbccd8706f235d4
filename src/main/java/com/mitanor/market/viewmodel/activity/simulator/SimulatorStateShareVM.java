/*
 * Uploads images to Baidu Object Storage (BOS) with temporary session credentials and returns the
 * new object keys through ResultCallback. uploadIcon and uploadMedias first check the credentials
 * cached in SpUtils under the user's id with the suffixes "_up_img" (expiry in epoch millis) and
 * "_up_img_per" (the credentials as JSON). When the credentials are expired, missing or
 * unreadable, requestTokenForDrawable or requestTokenForMedias fetch new ones with getOssToken,
 * cache them and then upload. The upload methods make blocking BOS calls. fetchGameState only
 * forwards a save-state edit to the repository.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.baidubce.services.bos.model.PutObjectResponse;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.utils.FileStorageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import viewmodel.BaseVM;
public class SimulatorStateShareVM extends BaseVM<SimulatorRepo> {
    public ObservableInt progress = new ObservableInt();
    public ObservableField<UpResInfo> upResInfo = new ObservableField<>();

    // 根据用户id 和 当前时间 判断缓存的上传凭证是否仍有效
    public void uploadIcon(Drawable drawable, ResultCallback<String> callback) {
        // The user id keeps each account's cached credentials apart; user must hold a logged-in
        // user here.
        int userId = user.get().getUserId();
        // A stored expiry of 0, written when parsing failed, is always in the past, so it forces a
        // new token. For example, an expiry of 5000 ms with a current time of 5001 ms takes this
        // branch.
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            requestTokenForDrawable(drawable, callback);
        } else {
            String baiduInfo = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(baiduInfo)) {
                requestTokenForDrawable(drawable, callback);
            } else {
                BaiduBosInfo baiduGetWay = GsonUtils.fromJson(baiduInfo, BaiduBosInfo.class);
                if (baiduGetWay != null) {
                    // Upload does blocking network I/O, so a call made on the main thread moves
                    // the work to the IO pool. Off the main thread it runs inline and callback
                    // fires on the caller's thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() {
                                uploadDrawable(baiduGetWay, drawable, callback);
                                return null;
                            }

                            // The task result is ignored: the outcome reaches the caller only
                            // through callback, which in this branch runs on an IO thread.
                            @Override
                            public void onSuccess(Object result) {
                            }
                        });
                    } else {
                        uploadDrawable(baiduGetWay, drawable, callback);
                    }
                } else {
                    requestTokenForDrawable(drawable, callback);
                }
            }
        }
    }

    /**
     * Sends the save-state map to editGameSave; the caller's subscriber receives the reply
     * directly.
     */
    public void fetchGameState(HashMap<String, String> gameStatus, ApiSubscriber<SimulatorGameState> baseHttpFlowable) {
        repository.editGameSave(gameStatus, baseHttpFlowable);
    }

    public ObservableInt getProgressObservable() {
        return progress;
    }

    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

    // 根据用户id 和 当前时间 判断缓存的上传凭证是否仍有效
    public void uploadMedias(List<LocalMedia> photos, ResultCallback<List<String>> callback) {
        int userId = user.get().getUserId();
        // Same credential check as uploadIcon, but the result is a list of keys, one per uploaded
        // or passed-through media item.
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            requestTokenForMedias(photos, callback);
        } else {
            String baiduInfo = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(baiduInfo)) {
                requestTokenForMedias(photos, callback);
            } else {
                BaiduBosInfo baiduGetWay = GsonUtils.fromJson(baiduInfo, BaiduBosInfo.class);
                if (baiduGetWay != null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() {
                                uploadMediaFiles(baiduGetWay, photos, callback);
                                return null;
                            }

                            @Override
                            public void onSuccess(Object result) {
                            }
                        });
                    } else {
                        uploadMediaFiles(baiduGetWay, photos, callback);
                    }
                } else {
                    requestTokenForMedias(photos, callback);
                }
            }
        }
    }

    /**
     * On success the expiry and the credentials are cached before uploading, so later calls reuse
     * them until they expire. A failed response or error gives callback null, while a failed
     * upload in uploadDrawable gives an empty string.
     */
    public final void requestTokenForDrawable(Drawable drawable, ResultCallback<String> callback) {
        repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> babaGetWay) {
                super.onData(babaGetWay);
                if (babaGetWay.isSuccess()) {
                    BaiduBosInfo data = babaGetWay.getData();
                    int userId = user.get().getUserId();
                    // Expiration is parsed as a UTC timestamp; the quoted Z is literal text, so
                    // the zone comes from setTimeZone and not from the string.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        long time = format.parse(data.getExpiration()).getTime();
                        SpUtils.getInstance().putLong(userId + "_up_img", time);
                    } catch (ParseException e) {
                        // An unreadable expiry stores 0, so these credentials serve this one
                        // upload and the next call fetches new ones.
                        SpUtils.getInstance().putLong(userId + "_up_img", 0);
                    }
                    // Stored as JSON so that uploadIcon and uploadMedias can rebuild BaiduBosInfo
                    // with Gson.
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(data));
                    // Runs on the thread of this response callback, without the main-looper check
                    // used for cached credentials.
                    uploadDrawable(data, drawable, callback);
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
     * Builds keys in the order of photos. Remote http or https paths pass through unchanged. Local
     * files are uploaded under a new "temp/" key, which is kept only when BOS returns an ETag. One
     * client serves the whole batch and is shut down on both the normal path and the
     * BceClientException path. The first client exception stops the batch and reports null,
     * dropping keys already uploaded.
     */
    public final void uploadMediaFiles(BaiduBosInfo info, List<LocalMedia> photos, ResultCallback<List<String>> callback) {
        List<String> imgs = new ArrayList<>();
        // 初始化一个BosClient
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceSessionCredentials(info.getAccessKeyId(), info.getSecretAccessKey(),
                info.getSessionToken()));
        config.setEndpoint(info.getStsEndpoint());
        // Path-style access puts the bucket name in the URL path instead of a subdomain of the
        // endpoint.
        config.setPathStyleAccessEnable(true);
        // 创建 Bos Client.
        BosClient client = new BosClient(config);

        for (LocalMedia media : photos) {
            String path = media.getAvailablePath();
            // A cropped image uploads its cut file instead of the original path.
            if (media.isCut()) {
                path = media.getCutPath();
            }
            File file = new File(path);
            if (!(path.toLowerCase().startsWith("https://") || path.toLowerCase().startsWith("http://"))) {
                ObjectMetadata meta = new ObjectMetadata();
                meta.setContentType(media.getMimeType());
                // The object name is built from the file extension and the media's width and
                // height, under the temp/ prefix.
                String key = "temp/" + FileStorageUtils.buildUniqueImageName(FileUtils.getFileExtension(path), media.getWidth(),
                        media.getHeight());
                PutObjectResponse putObjectFromFileResponse;
                try {
                    putObjectFromFileResponse = client.putObject(new PutObjectRequest(info.getBucketName(),
                            key, file, meta));//上传图片到百度云BOS
                } catch (BceClientException e) {
                    client.shutdown();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }
                // A response without an ETag skips the file without error, so the result can be
                // shorter than photos.
                if (!TextUtils.isEmpty(putObjectFromFileResponse.getETag())) {
                    imgs.add(key);
                }
            } else {
                imgs.add(path);
            }
        }
        client.shutdown();
        if (callback != null) {
            callback.onResult(imgs);
        }
    }

    /**
     * Turns the drawable into a bitmap, encodes it and uploads the bytes under a temp/ key.
     * callback receives the key on success, or an empty string when no bitmap could be made or BOS
     * threw BceClientException.
     */
    public final void uploadDrawable(BaiduBosInfo info, Drawable drawable, ResultCallback<String> callback) {
        // 初始化一个BosClient
        String iconKey = "";
        BosClient client = null;
        try {
            BosClientConfiguration config = new BosClientConfiguration();
            config.setCredentials(new DefaultBceSessionCredentials(info.getAccessKeyId(), info.getSecretAccessKey(), info.getSessionToken()));
            config.setEndpoint(info.getStsEndpoint());
            // 创建 Bos Client.
            client = new BosClient(config);

            Bitmap bitmap = null;
            // From API 26, only BitmapDrawable and AdaptiveIconDrawable are converted; any other
            // drawable leaves bitmap null and gives an empty key. Below API 26 the drawable is
            // cast straight to BitmapDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmap = bitmapDrawable.getBitmap();
                } else if (drawable instanceof AdaptiveIconDrawable) {
                    // An AdaptiveIconDrawable has no backing bitmap, so it is drawn onto an
                    // ARGB_8888 canvas of its intrinsic size; a 108×108 icon gives a 108×108
                    // bitmap.
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            } else {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
            }
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                String key = "temp/" + FileStorageUtils.buildUniqueImageName("jpeg",
                        bitmap.getWidth(), bitmap.getHeight());
                client.putObject(info.getBucketName(), key, imageBytes);
                iconKey = key;
            }
        } catch (BceClientException ignored) {
        } finally {
            if (client != null) {
                client.shutdown();
            }
        }
        // Called after shutdown, on whichever thread ran the upload.
        if (callback != null) {
            callback.onResult(iconKey);
        }
    }

    /**
     * Same token fetch and caching as requestTokenForDrawable, followed by uploadMediaFiles; a
     * failed response or error reports null.
     */
    public final void requestTokenForMedias(List<LocalMedia> photos, ResultCallback<List<String>> callback) {
        repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> babaGetWay) {
                super.onData(babaGetWay);
                if (babaGetWay.isSuccess()) {
                    BaiduBosInfo data = babaGetWay.getData();
                    int userId = user.get().getUserId();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        long time = format.parse(data.getExpiration()).getTime();
                        SpUtils.getInstance().putLong(userId + "_up_img", time);
                    } catch (ParseException e) {
                        SpUtils.getInstance().putLong(userId + "_up_img", 0);
                    }
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(data));
                    uploadMediaFiles(data, photos, callback);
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
}
