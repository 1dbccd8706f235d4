/*
 * Backs a screen that publishes a community post. It keeps the observable state that the UI binds
 * to and wraps repository calls that report back through ResultCallback. Link lookups, post
 * submission and post loading run through ApiSubscriber callbacks, and loading copies the fetched
 * post into posts and appId. A video upload first asks for a token and then puts the file to BOS
 * on a background thread. A cover upload reuses a token cached on the application while its
 * expiration is still after the current UTC time, and otherwise fetches and caches a new one.
 * Upload failures reach the caller as null after a toast.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import android.graphics.Bitmap;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.OutSiteVideo;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.PostsDraftListActivity;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.http.callback.ApiSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * <p>Description: 帖子发布</p>
 */
public class PostsVideoPublishVM extends SrlCommonVM<CommunityRepo> {
    //帖子草稿箱计数
    public final ObservableInt draftCount;

    //草稿标识
    public final ObservableInt draftId;

    //帖子数据
    public final ObservableField<CommunityPosts> posts;

    //提交进度
    public final ObservableInt progress;

    //结果提示
    public final ObservableField<String> message;

    //合集数据
    public final ObservableField<CollectionInfo> collectionInfo;

    //话题数据
    public final ObservableList<TopicInfo> topicList;

    //视频上传地址
    public final ObservableField<UpResInfo> upResInfo;

    //稿件上传参数
    public final ObservableField<ArchiveInfo> archiveInfo;

    //关联应用id
    public final ObservableInt appId;

    public final ObservableField<String> postsTitle = new ObservableField<>();
    public final ObservableInt attachCount = new ObservableInt();

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public PostsVideoPublishVM() {
        // When no user is available, userId stays 0, so the count covers drafts stored under user
        // id 0.
        int userId = 0;
        if (user != null) {
            User user = getUser().get();
            if (user != null) {
                userId = user.getUserId();
            }
        }
        // The draft query runs synchronously on the thread that builds the view model, and only
        // its size is kept.
        List<DiscussionDraftsDao> list = SQLite.select().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.USER_ID.eq(userId)).queryList();
        // The draft count is read once here, and no method in this class changes it afterwards.
        draftCount = new ObservableInt(list.size());

        upResInfo = new ObservableField<>();
        posts = new ObservableField<>();
        collectionInfo = new ObservableField<>();
        archiveInfo = new ObservableField<>();
        message = new ObservableField<>();
        draftId = new ObservableInt();
        appId = new ObservableInt();

        progress = new ObservableInt();

        topicList = new ObservableArrayList<>();
    }


    /**
     * The callback gets the link details only when the response reports success. It gets null on
     * an unsuccessful response or an API error, and showMessage(null) is called on each path.
     */
    public void fetchLinkDetail(String link, ResultCallback<PostsLinkDetailInfo> callback) {
        repository.getLinkDetail(link, new ApiSubscriber<PostsLinkDetailInfo>() {
            @Override
            public void onData(BaseResponse<PostsLinkDetailInfo> response) {
                super.onData(response);
                PostsLinkDetailInfo linkInfo = null;
                showMessage(null);
                if (response.isSuccess()) {
                    linkInfo = response.getData();
                }
                if (callback != null) {
                    callback.onResult(linkInfo);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                showMessage(null);
            }
        });
    }

    /**
     * Follows the same pattern as fetchLinkDetail: parsed video data on success, and null for an
     * unsuccessful response or an error.
     */
    public void fetchOutSiteVideo(String link, ResultCallback<OutSiteVideo> callback) {
        repository.parseVideoLink(link, new ApiSubscriber<OutSiteVideo>() {
            @Override
            public void onData(BaseResponse<OutSiteVideo> response) {
                super.onData(response);
                OutSiteVideo outSiteVideo = null;
                showMessage(null);
                if (response.isSuccess()) {
                    outSiteVideo = response.getData();
                }
                if (callback != null) {
                    callback.onResult(outSiteVideo);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                showMessage(null);
            }
        });
    }

    public void openDraftList() {
        ActivityUtils.startActivity(PostsDraftListActivity.class);
    }

    /**
     * 获取token后开始上传
     */
    public void requestBosAndUpload(String itemVideoPath, BosProgressCallback bosProgressCallback, ResultCallback<String> callback) {
        // A fresh upload token is requested for every video upload, unlike cover uploads, which
        // reuse a cached token. The callback is invoked without a null check, so callers must pass
        // one.
        repository.getVideoOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> response) {
                super.onData(response);
                // Only a successful token response goes on to the upload. Otherwise the caller
                // gets null at once, and no BOS client is created.
                if (response.isSuccess()) {
                    uploadVideoToBos(response.getData(), itemVideoPath, bosProgressCallback, callback);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On API error the callback receives null, as it does when the upload fails.
                callback.onResult(null);
            }
        });
    }

    /**
     * .上传视频至bos平台
     */
    public final void uploadVideoToBos(BaiduBosInfo bosInfo, String itemVideoPath, BosProgressCallback bosProgressCallback, ResultCallback<String> onResultListener) {
        // executeBySingle queues the task on ThreadUtils' single-thread pool, so uploads run one
        // after another. ThreadUtils delivers onSuccess back on the main thread.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The slot stays null when putObject throws a BCE exception. That null is what
                // onSuccess treats as a failed upload.
                final String[] url = new String[1];
                //1.初始化BosClientConfiguration
                BosClientConfiguration config = new BosClientConfiguration();
                // Session credentials need all three values from the token response: access key
                // id, secret key and session token.
                config.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));

                // 设置零时用户访问endpoint
                config.setEndpoint(bosInfo.getStsEndpoint());
                // Path-style access puts the bucket name in the request path rather than in the
                // host name.
                config.setPathStyleAccessEnable(true);
                try {
                    // 初始化一个BosClient
                    File itemImgFile = new File(itemVideoPath);
                    BosClient client = new BosClient(config);
                    // The object key comes from the local file. The same key later forms the path
                    // of the returned URL.
                    String key = FileStorageUtils.buildVideoPostPath(itemImgFile);


                    // 把一个文件上传到Bos的指定Bucket中
                    PutObjectRequest putObjectRequest = new PutObjectRequest(bosInfo.getBucketName(), key, itemImgFile);
                    putObjectRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(long currentSize, long totalSize, PutObjectRequest request) {
                            // Progress is forwarded from the upload thread, not the main thread.
                            // bosProgressCallback is called without a null check, so it must be
                            // non-null.
                            bosProgressCallback.onProgress(currentSize, totalSize, request);
                        }
                    });
                    try {
                        // The ETag is discarded. The call matters only for completing the upload,
                        // or for throwing when it fails.
                        client.putObject(putObjectRequest).getETag();
                    } finally {
                        // Shutdown sits in finally so the client is released even when putObject
                        // throws.
                        client.shutdown();
                    }
                    // The result URL is a fixed host prefix followed by the object key. For a key
                    // "k", the caller receives that prefix plus "k".
                    url[0] = "http://clips.cdn.example/" + key;


                } catch (BceServiceException e) {
                    // BCE service and client errors are only logged, leaving url[0] null. Any
                    // other Throwable leaves doInBackground, and onSuccess does not run for it.
                    LogUtils.eTag(e.getMessage());
                } catch (BceClientException e) {
                    LogUtils.eTag(e.getMessage());
                }
                return url[0];
            }

            @Override
            public void onSuccess(String result) {
                // A null result means the upload failed: the user sees a toast and the listener
                // gets null.
                if (null != result) {
                    onResultListener.onResult(result);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");

                    onResultListener.onResult(null);
                }
            }
        });
    }

    /**
     * The server message is shown for every data response. The callback runs only on success, so
     * an unsuccessful response or an API error never reaches it.
     */
    public void submitPosts(String id, Map<String, Object> map, ResultCallback<CommunityPosts> callback) {
        repository.submitPostForm(id, map, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                showMessage(response.getMsg());

                if (response.isSuccess()) {
                    CommunityPosts communityPosts = response.getData();
                    // The event tag tells listeners whether a post was edited or is new. For
                    // example, draftId 5 posts Pair(0, post), while draftId 0 posts Pair(-1,
                    // post).
                    BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(draftId.get() > 0 ? 0 : -1, communityPosts));
                    if (callback != null) {
                        callback.onResult(communityPosts);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
        });
    }


    public void loadPosts(ResultCallback<CommunityPosts> callback) {
        // draftId is sent as the id of the post to load, so it must be set before this call.
        repository.getPostDetails(draftId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                CommunityPosts communityPosts = null;
                showMessage(null);

                if (response.isSuccess()) {
                    communityPosts = response.getData();

                    // appId is set before posts. On success both fields hold values from the same
                    // response.
                    appId.set(communityPosts.getAppId());

                    posts.set(communityPosts);
                }

                if (callback != null) {
                    callback.onResult(communityPosts);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                showMessage(null);
            }
        });
    }


    public ObservableField<CommunityPosts> getPosts() {
        return posts;
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    public ObservableInt getDraftId() {
        return draftId;
    }

    public ObservableInt getAppId() {
        return appId;
    }

    public ObservableInt getProgress() {
        return progress;
    }

    public ObservableField<CollectionInfo> getCollectionInfo() {
        return collectionInfo;
    }

    public ObservableList<TopicInfo> getTopicList() {
        return topicList;
    }

    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

    public ObservableField<ArchiveInfo> getArchiveInfo() {
        return archiveInfo;
    }

    public ObservableField<String> getPostsTitle() {
        return postsTitle;
    }

    public ObservableInt getAttachCount() {
        return attachCount;
    }


    /**
     * 封面上传
     */
    public void uploadCoverImage(Bitmap coverImgBmp, ResultCallback<ImageUrl> onResultListener) {

        // A new formatter is built on each call, because SimpleDateFormat keeps internal state.
        // The UTC zone and the literal Z give a UTC timestamp in ISO-8601 form, which is compared
        // with the cached token's expiration.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeNow = sdf.format(new Date());
        // The cached token is reused only when it exists and its expiration is after now in UTC.
        // In every other case a new token is requested.
        if (null != MyApp.getInstance2().getBosInfo() && DateTimeUtils.isAfterUtc(MyApp.getInstance2().getBosInfo().getExpiration(), timeNow)) {
            uploadBitmap(MyApp.getInstance2().getBosInfo(), coverImgBmp, onResultListener);
        } else {

            repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {
                @Override
                public void onData(BaseResponse<BaiduBosInfo> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        // The new token is stored on the application instance, so later cover
                        // uploads can skip the token request until it expires.
                        MyApp.getInstance2().setBosInfo(response.getData());
                        uploadBitmap(response.getData(), coverImgBmp, onResultListener);
                    } else {
                        // Without a token, no upload is attempted and the listener gets null
                        // immediately. The listener is invoked without a null check.
                        onResultListener.onResult(null);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    onResultListener.onResult(null);
                }
            });

        }
    }


    /**
     * .上传位图至bos平台
     */
    public final void uploadBitmap(BaiduBosInfo bosInfo, Bitmap itemImgBmp, ResultCallback<ImageUrl> onResultListener) {
        // This task runs on the same single-thread pool as video uploads, so cover and video
        // uploads are serialized.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<ImageUrl>() {
            @Override
            public ImageUrl doInBackground() throws Throwable {
                // An ImageUrl is returned on success. After a BOS exception null is returned.
                ImageUrl imageData = new ImageUrl();

                //1.初始化BosClientConfiguration
                try {
                    BosClientConfiguration config = new BosClientConfiguration();
                    config.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));

                    // 设置临时用户的endpoint
                    config.setEndpoint(bosInfo.getStsEndpoint());
                    config.setPathStyleAccessEnable(true);

                    // 初始化一个BosClient
                    BosClient client = new BosClient(config);


                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The whole bitmap is encoded as JPEG at quality 100 into memory before the
                    // upload, so large covers produce large byte arrays.
                    itemImgBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    // The key is built from a generated file name with the "CROP_" prefix and the
                    // .jpeg extension, together with the bitmap's width and height.
                    String key = FileStorageUtils.buildPostImagePathFromName(DateUtils.getCreateFileName("CROP_") + ".jpeg", itemImgBmp.getWidth(), itemImgBmp.getHeight());
                    // 把一个文件上传到Bos的指定Bucket中
                    try {
                        client.putObject(bosInfo.getBucketName(), key, bytes).getETag();
                    } finally {
                        // Shutdown runs in finally, so the client is released even when putObject
                        // throws.
                        client.shutdown();
                    }


                    // The image URL is a fixed host prefix followed by the object key, in the same
                    // way the video URL is built.
                    imageData.setUrl("http://pics.cdn.example/" + key);

                } catch (BceServiceException e) {
                    LogUtils.eTag(e.getMessage());
                    // Setting imageData to null turns a BCE failure into the toast-and-null path
                    // in onSuccess.
                    imageData = null;
                } catch (BceClientException e) {
                    LogUtils.eTag(e.getMessage());
                    imageData = null;
                }
                return imageData;
            }

            @Override
            public void onSuccess(ImageUrl result) {
                if (null != result) {
                    onResultListener.onResult(result);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    onResultListener.onResult(null);
                }
            }
        });
    }
}
