/*
 * Backs a post editor screen with data-bound fields and network calls made through CommunityRepo.
 * Images go through uploadImages, which reuses BOS session credentials cached in MyApp or fetches
 * and caches new ones, then hands off to uploadToBos. uploadToBos uploads on a single background
 * thread and reports either a list of ImageUrl or null. loadPosts fetches the post whose id is in
 * postsId and fills posts and appId, and submitPosts reads postsId again to tag the refresh event
 * it broadcasts after a successful submit. fetchLinkDetail and uploadImageParts are separate
 * requests whose results go only to their callbacks.
 */
package com.mitanor.market.viewmodel.fragment.community;

import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import app.simulator.ResultCallback;
import app.storage2.DateTimeUtils;
import app.http.callback.ApiSubscriber;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MultipartBody;

public class PostsRichPublishVM extends SrlCommonVM<CommunityRepo> {
    public final ObservableField<UpResInfo> upResInfo = new ObservableField<>();
    /**
     * Written only by loadPosts, and only on a successful response.
     */
    public final ObservableField<CommunityPosts> posts = new ObservableField<>();
    public final ObservableField<CollectionInfo> collectionInfo = new ObservableField<>();
    public final ObservableField<ArchiveInfo> archiveInfo = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    /**
     * Read by loadPosts as the id to fetch and by submitPosts to build the refresh pair. Nothing
     * in this class sets it, so it must be set from outside first. Left unset it stays 0, which
     * submitPosts treats as the -1 case.
     */
    public final ObservableInt postsId = new ObservableInt();
    /**
     * Copied from the loaded post's getAppId() in loadPosts.
     */
    public final ObservableInt appId = new ObservableInt();
    public final ObservableInt selectedCount = new ObservableInt();
    public final ObservableList<TopicInfo> topics = new ObservableArrayList<>();

    public ObservableInt getPostsId() {
        return postsId;
    }

    public ObservableInt getAppId() {
        return appId;
    }

    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

    public ObservableField<CollectionInfo> getCollectionInfo() {
        return collectionInfo;
    }

    public ObservableField<ArchiveInfo> getArchiveInfo() {
        return archiveInfo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<CommunityPosts> getPosts() {
        return posts;
    }

    public ObservableList<TopicInfo> getTopics() {
        return topics;
    }

    public ObservableInt getSelectedCount() {
        return selectedCount;
    }

    /**
     * The callback receives the uploaded list, or null when the token request fails or the upload
     * yields nothing. A token fetched here is stored in MyApp, so later calls that find it
     * unexpired skip the token request.
     */
    public void uploadImages(List<LocalMedia> data, ResultCallback<List<ImageUrl>> callback) {
        // 获取当前时间，格式为ISO 8601，并转换为UTC时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String nowUtc = sdf.format(new Date());

        // A token is requested when nothing is cached or when isAfterUtc(expiration, nowUtc)
        // returns false. Only otherwise is the cached info passed straight to uploadToBos.
        if (MyApp.getInstance().getBosInfo() == null || !DateTimeUtils.isAfterUtc(MyApp.getInstance().getBosInfo().getExpiration(), nowUtc)) {
            repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    // The callback is invoked here without a null check, so this method needs a
                    // non-null callback.
                    callback.onResult(null);
                }

                @Override
                public void onData(BaseResponse<BaiduBosInfo> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        // The new credentials are cached before uploading, so the next call within
                        // their lifetime skips the token request. On a failed or unsuccessful
                        // token response, uploadToBos is not reached and callback gets null.
                        MyApp.getInstance().setBosInfo(response.getData());
                        uploadToBos(response.getData(), data, callback);
                    } else {
                        callback.onResult(null);
                    }
                }
            });
        } else {
            uploadToBos(MyApp.getInstance().getBosInfo(), data, callback);
        }
    }

    /**
     * Loading is hidden on both paths. An optional callback gets the link detail, or null on an
     * error or an unsuccessful response.
     */
    public void fetchLinkDetail(String linkUrl, ResultCallback<PostsLinkDetailInfo> callback) {
        repository.getLinkDetail(linkUrl, new ApiSubscriber<PostsLinkDetailInfo>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<PostsLinkDetailInfo> response) {
                super.onData(response);
                hideLoading(null);
                PostsLinkDetailInfo result = null;
                if (response.isSuccess()) {
                    result = response.getData();
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * On success, appId and posts are updated before the callback runs, so the callback can
     * already read either field.
     */
    public void loadPosts(ResultCallback<CommunityPosts> callback) {
        repository.getPostDetails(postsId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                hideLoading(null);
                CommunityPosts result = null;
                if (response.isSuccess()) {
                    result = response.getData();
                    appId.set(result.getAppId());
                    posts.set(result);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * The upload loop runs on ThreadUtils' single-thread executor, which keeps network I/O off the
     * caller's thread, and its result is delivered in onSuccess. When no exception occurs, the
     * list has one ImageUrl per item of data, in the same order.
     */
    public final void uploadToBos(BaiduBosInfo baiduBosInfo, List<LocalMedia> data, ResultCallback<List<ImageUrl>> callback) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<ImageUrl>>() {
            @Override
            public List<ImageUrl> doInBackground() throws Throwable {
                List<ImageUrl> imageUrlList = new ArrayList<>();
                // A BOS service or client exception ends the loop. The list is then cleared, so no
                // partial result is returned.
                try {
                    BosClientConfiguration config = new BosClientConfiguration();
                    // The key id, secret and session token all come from the same BaiduBosInfo.
                    // The endpoint comes from getStsEndpoint(), and path-style access puts the
                    // bucket in the request path instead of the host name.
                    config.setCredentials(new DefaultBceSessionCredentials(baiduBosInfo.getAccessKeyId(), baiduBosInfo.getSecretAccessKey(), baiduBosInfo.getSessionToken()));
                    config.setEndpoint(baiduBosInfo.getStsEndpoint());
                    config.setPathStyleAccessEnable(true);
                    BosClient client = new BosClient(config);
                    for (LocalMedia bean : data) {
                        ImageUrl imageUrl = new ImageUrl();
                        String fileUrl = bean.getAvailablePath();
                        // When isCut() is true, getCutPath() replaces getAvailablePath() as the path to upload.
                        if (bean.isCut()) {
                            fileUrl = bean.getCutPath();
                        }
                        File file = new File(fileUrl);
                        if (fileUrl.toLowerCase().startsWith("https://") || fileUrl.toLowerCase().startsWith("http://")) {
                            imageUrl.setUrl(fileUrl);
                            // Only these reused URLs can be marked original, and only when getPath()
                            // differs from getOriginalPath(). Uploaded files in this class never get the
                            // original flag set.
                            if (!bean.getPath().equals(bean.getOriginalPath())) {
                                imageUrl.setOriginal(true);
                            }
                            imageUrl.setSize(bean.getSize());
                            imageUrlList.add(imageUrl);
                            continue;
                        }

                        // The object key is built from the file and its width and height. The same
                        // key is later appended to picUrl to form the stored URL.
                        String key = FileStorageUtils.buildPostImagePath(file,bean.getWidth(),bean.getHeight());

                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setContentType(bean.getMimeType());
                        PutObjectRequest request = new PutObjectRequest(baiduBosInfo.getBucketName(), key, file, metadata);
                        // The progress callback does nothing, so upload progress is not reported
                        // anywhere.
                        request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(long current, long total, PutObjectRequest request) {
                            }
                        });
                        // putObject returns only after the upload completes or throws. The ETag is
                        // read and discarded, so the absence of an exception is the only sign of
                        // success.
                        client.putObject(request).getETag();

                        // A key k gives the URL picUrl + k with no separator added here, so any
                        // slash between them must come from picUrl or the key.
                        imageUrl.setUrl(HttpBaseUrlInterceptor.picUrl + key);
                        imageUrl.setSize(bean.getSize());
                        imageUrlList.add(imageUrl);
                    }
                } catch (BceServiceException e) {
                    LogUtils.eTag(e.getMessage());
                    imageUrlList.clear();
                } catch (BceClientException e) {
                    LogUtils.eTag(e.getMessage());
                    imageUrlList.clear();
                }
                // Only BceServiceException and BceClientException are caught here; other
                // exceptions leave doInBackground without reaching this return.
                return imageUrlList;
            }

            @Override
            public void onSuccess(List<ImageUrl> result) {
                // An empty data list also arrives here as an empty result, so calling with no
                // media shows the failure toast and reports null.
                boolean isSuccess = false;
                // Any non-empty list counts as success and is passed on as is. An empty list
                // shows the failure toast and passes null.
                if (result != null && result.size() > 0) {
                    isSuccess = true;
                    callback.onResult(result);
                }
                if (!isSuccess) {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Sends multipart image parts through the repository as an alternative to the BOS path. The
     * dialog is dismissed on both paths without a null check, so it must be non-null. The callback
     * runs only for a successful response and never on error, so a caller waiting on it gets no
     * failure signal.
     */
    public void uploadImageParts(String id, List<MultipartBody.Part> imagesPart, final MaterialDialog dialog, ResultCallback<List<ImageUrl>> callback) {
        repository.uploadImages(id, imagesPart, new ApiSubscriber<List<ImageUrl>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dialog.dismiss();
                ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
            }

            @Override
            public void onData(BaseResponse<List<ImageUrl>> response) {
                super.onData(response);
                dialog.dismiss();
                // The server message is shown for both successful and unsuccessful responses.
                ToastHelper.showIfNotEmpty(response.getMsg());

                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * On error, only loading is hidden and the callback is not called. On success, loading is
     * hidden with the server message, and the refresh event is posted before the callback runs.
     */
    public void submitPosts(String url, Map<String, Object> params, ResultCallback<CommunityPosts> callback) {
        repository.submitPostForm(url, params, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                hideLoading(response.getMsg());

                if (response.isSuccess()) {
                    CommunityPosts result = response.getData();
                    // 刷新动态列表
                    BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(postsId.get() > 0 ? 0 : -1, result));

                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }
        });
    }
}
