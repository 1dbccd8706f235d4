/*
 * Manages the user's emoticon list: it loads the list, uploads new images and deletes entries, and
 * holds selectMode and deleteText for the view. Adding images takes two steps. First,
 * prepareAndUploadImages gets BOS session credentials, reusing those cached on the app instance
 * while they have not expired and requesting new ones otherwise. Then uploadToBos puts each file
 * into the bucket on a background thread and hands the resulting URLs, MD5s and sizes to the
 * caller's callback. uploadEmoticons and deleteEmoticons send batched maps to the repository and
 * report success only through their callbacks.
 */
package com.mitanor.market.viewmodel.activity.emoji;

import app.repository.EmoticonRepository;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.UploadEmojiInfo;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class EmoticonVM extends SrlCommonVM<EmoticonRepository> {
    public ObservableField<Boolean> selectMode = new ObservableField<>(false);
    public ObservableField<String> deleteText = new ObservableField<>("删除");

    public void loadEmoticons() {
        repository.loadEmoticonList(new ApiSubscriber<List<EmoticonInfo>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading("");
            }

            @Override
            public void onNext(BaseResponse<List<EmoticonInfo>> response) {
                super.onNext(response);
                // Both paths pass an empty message to hideLoading.
                hideLoading("");
                if (response.isSuccess()) {
                    List<EmoticonInfo> emoticon = response.getData();
                    //列表首位放一个空表情
                    items.add(0, new EmoticonInfo());
                    // The placeholder goes to index 0, ahead of anything items already holds, and
                    // the server list is appended at the end. A server list of n entries therefore
                    // adds n + 1 items.
                    items.addAll(emoticon);
                }

            }
        });
    }

    public void uploadEmoticons(Map<String, List<UploadEmojiInfo>> emojis, ResultCallback<List<EmoticonInfo>> resultCallback) {
        repository.batchAddEmoticons(emojis, new ApiSubscriber<List<EmoticonInfo>>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading("");
                ToastHelper.showIfNotEmpty(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<List<EmoticonInfo>> response) {
                super.onNext(response);
                // The server message is shown whether or not the request succeeded. resultCallback
                // is called only on success and must then be non-null.
                hideLoading("");
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    resultCallback.onResult(response.getData());
                }
            }
        });
    }


    public void prepareAndUploadImages(List<LocalMedia> mediaList, ResultCallback<List<ImageUrl>> callback) {
        // Formats the current time in UTC with a fixed ISO-style pattern, so isAfterUtc can
        // compare it with the cached credentials' expiration.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = utcFormat.format(new Date());
        // Cached credentials are reused only when they exist and isAfterUtc holds for their
        // expiration against the current time. Otherwise a fresh token is requested.
        if (MyApp.getInstance2().getBosInfo() != null && DateTimeUtils.isAfterUtc(MyApp.getInstance2().getBosInfo().getExpiration(), utcTime)) {
            uploadToBos(MyApp.getInstance2().getBosInfo(), mediaList, callback);
        } else {
            repository.requestOssToken(new ApiSubscriber<BaiduBosInfo>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    // On failure only the loading state is cleared and callback is never called. A
                    // non-success response in onData also leaves callback uncalled.
                    hideLoading("");
                }

                @Override
                public void onData(BaseResponse<BaiduBosInfo> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        // The new credentials are cached on the app instance before the upload
                        // starts, so later calls can skip the token request until they expire.
                        MyApp.getInstance2().setBosInfo(response.getData());
                        uploadToBos(response.getData(), mediaList, callback);
                    }
                }
            });
        }

    }

    /**
     * resultCallback is raw and receives null on success. Unlike the other calls, neither path
     * here calls hideLoading.
     */
    public void deleteEmoticons(Map<String, List<Integer>> emojis, ResultCallback resultCallback) {
        repository.batchDeleteEmoticons(emojis, new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastHelper.showIfNotEmpty(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * doInBackground creates one client from the session credentials and uploads the files one by one, and
     * onSuccess receives the list it returns.
     */
    public final void uploadToBos(final BaiduBosInfo bosInfo, List<LocalMedia> selectList, ResultCallback<List<ImageUrl>> callback) {
        // ThreadUtils.executeBySingle uses a single-thread pool, so the uploads of overlapping
        // calls do not run in parallel.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<ImageUrl>>() {
            @Override
            public List<ImageUrl> doInBackground() throws Throwable {
                List<ImageUrl> imageList = new ArrayList<>();
                BosClient client = null;
                try {
                    //1.创建BceBosClientConfiguration配置信息
                    BosClientConfiguration config = new BosClientConfiguration();
                    // The session credentials need all three parts of the token response: key id,
                    // secret and session token. The endpoint comes from the same response.
                    config.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(),
                            bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
                    config.setEndpoint(bosInfo.getStsEndpoint());
                    config.setPathStyleAccessEnable(true);
                    // 2.创建BosClient对象
                    client = new BosClient(config);
                    for (LocalMedia localMedia : selectList) {
                        ImageUrl imageUrl = new ImageUrl();
                        String path = localMedia.getAvailablePath();
                        // A cropped image is uploaded from its cut path instead of the available
                        // path. The same path is used for the MD5 below.
                        if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        }
                        File file = new File(path);
                        // 上传表情的文件路径
                        String key = FileStorageUtils.buildEmojiImagePath(file, localMedia.getWidth(), localMedia.getHeight());
                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setContentType(localMedia.getMimeType());
                        PutObjectRequest putObjectRequest = new PutObjectRequest(
                                bosInfo.getBucketName(), key, file, metadata);
                        putObjectRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(long progress, long total, PutObjectRequest request) {
                            }
                        });
                        // If putObject throws a BCE exception, the loop ends and no entry for this
                        // file is added.
                        client.putObject(putObjectRequest).getETag();
                        imageUrl.setUrl("http://cdn.example/" + key);
                        imageUrl.setMd5(PictureSelectUtils.getFileMd5(path));
                        imageUrl.setSize(localMedia.getSize());
                        imageList.add(imageUrl);
                    }
                } catch (BceServiceException e) {
                    LogUtils.eTag(e.getMessage());
                } catch (BceClientException e) {
                    // 各种运行时错误
                    LogUtils.eTag(e.getMessage());
                } finally {
                    if (client != null) {
                        client.shutdown();
                    }
                }
                return imageList;
            }


            @Override
            public void onSuccess(List<ImageUrl> result) {
                // An empty list means the first file failed or selectList was empty. In that case
                // the user sees a toast and callback gets null, so callers must handle a null
                // result. A partly filled list is passed on as it is.
                if (result != null && result.size() > 0) {
                    callback.onResult(result);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    callback.onResult(null);
                }
            }
        });

    }

    public ObservableField<Boolean> getSelectMode() {
        return selectMode;
    }

    public ObservableField<String> getDeleteText() {
        return deleteText;
    }


}
