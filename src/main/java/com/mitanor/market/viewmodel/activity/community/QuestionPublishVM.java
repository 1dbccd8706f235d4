/*
 * Backs the screen that creates or edits a community question. When the screen opens, the user's
 * saved drafts are counted. An existing post can be loaded, and selected images are uploaded to
 * BOS object storage. The upload needs temporary credentials: a cached set is reused while it has
 * not expired, and a new set is fetched otherwise. The uploaded URLs are then passed with the form
 * fields to publishQuestion, which picks the add or edit endpoint from questionId. After a
 * successful publish it posts the result on an event bus and clears the image caches.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.PostsDraftListActivity;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import viewmodel.BaseVM;
public class QuestionPublishVM extends BaseVM<CommunityRepo> {

    /* 当前帖子 */
    public ObservableField<CommunityPosts> posts = new ObservableField<>();
    /* 标题 */
    public ObservableField<String> title = new ObservableField<>();
    /* 描述 */
    public ObservableField<String> description = new ObservableField<>();
    /**
     * Sent as is_invite "1" when true and "0" otherwise.
     */
    public ObservableBoolean inviteEnabled = new ObservableBoolean();
    /**
     * Filled by loadPosts from the loaded post. publishQuestion sends it as app_id only when it is
     * positive.
     */
    public ObservableInt appId = new ObservableInt();
    /* 帖子id */
    public ObservableInt questionId = new ObservableInt(-1);
    /**
     * Set once in the initializer below and not recounted here when drafts change.
     */
    public ObservableInt draftCount;

    {
        // count the drafts saved by the current user
        int userId = 0;
        // This block runs in every constructor, after the superclass constructor. With no user
        // loaded, userId stays 0 and the query counts drafts stored for user 0.
        if (user != null && user.get() != null) {
            userId = user.get().getUserId();
        }
        // A synchronous database query on the constructing thread. The whole list is loaded only
        // to read its size.
        List<DiscussionDraftsDao> discussionDrafts = SQLite.select().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.USER_ID.eq(userId)).queryList();
        draftCount = new ObservableInt(discussionDrafts.size());
    }

    public void loadPosts(ResultCallback<CommunityPosts> callback) {
        // The callback receives the post on success and null when the request fails or returns an
        // error.
        repository.getPostDetails(questionId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException exception) {
                if (callback != null) {
                    callback.onResult(null);
                }
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                hideLoading(null);
                CommunityPosts dataRe = null;
                if (response.isSuccess()) {
                    dataRe = response.getData();
                    // Storing appId here is what lets a later edit send the same app_id.
                    appId.set(dataRe.getAppId());
                    posts.set(dataRe);
                }
                if (callback != null) {
                    callback.onResult(dataRe);
                }
            }
        });
    }

    public void uploadImages(final List<LocalMedia> selectList, ResultCallback<List<ImageUrl>> changeImagesCallback) {
        // Renders the current time in UTC with a literal trailing Z, matching the form
        // DateTimeUtils.isAfterUtc compares against.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String nowTime = format.format(new Date());
        // New credentials are requested when none are cached or when isAfterUtc does not report
        // the cached expiration as after now. Otherwise the cached set is used directly.
        if (MyApp.getInstance().getBosInfo() == null || !DateTimeUtils.isAfterUtc(MyApp.getInstance().getBosInfo().getExpiration(), nowTime)) {
            repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {

                @Override
                public void onError(ApiException exception) {
                    super.onError(exception);
                    changeImagesCallback.onResult(null);
                }

                @Override
                public void onData(BaseResponse<BaiduBosInfo> response) {
                    super.onData(response);
                    // If the token request fails, nothing is uploaded and the callback receives
                    // null.
                    if (response.isSuccess()) {
                        // The new credentials are cached on the application object before the
                        // upload, so later uploads can reuse them until they expire.
                        MyApp.getInstance().setBosInfo(response.getData());
                        uploadToBos(response.getData(), selectList, changeImagesCallback);
                    } else {
                        changeImagesCallback.onResult(null);
                    }
                }
            });
        } else {
            uploadToBos(MyApp.getInstance().getBosInfo(), selectList, changeImagesCallback);
        }
    }

    public final void uploadToBos(BaiduBosInfo accessSecretInfo, final List<LocalMedia> selectList, ResultCallback<List<ImageUrl>> callback) {
        // Runs on a single-thread executor, so batches from repeated calls upload one after
        // another.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<ImageUrl>>() {
            @Override
            public List<ImageUrl> doInBackground() throws Throwable {
                List<ImageUrl> imageUrls = new ArrayList<>();
                try {
                    /*
                     * Initialize BosClient with a config object
                     */
                    BosClientConfiguration config = new BosClientConfiguration();

                    /*
                     * Set Credentials
                     */
                    config.setCredentials(new DefaultBceSessionCredentials(accessSecretInfo.getAccessKeyId(), accessSecretInfo.getSecretAccessKey(),
                            accessSecretInfo.getSessionToken()));

                    /*
                     * Set endpoint
                     */
                    config.setEndpoint(accessSecretInfo.getStsEndpoint());
                    config.setPathStyleAccessEnable(true);

                    BosClient client = new BosClient(config);

                    // Each selected item yields one ImageUrl, in selection order, so the result
                    // lines up with selectList.
                    for (int i = 0; i < selectList.size(); i++) {
                        ImageUrl imageUrl = new ImageUrl();
                        LocalMedia media = selectList.get(i);
                        String imagePath = media.getAvailablePath();
                        String postImagePath;
                        // A cropped item is uploaded from its crop output rather than its
                        // available path.
                        if (media.isCut()) {
                            imagePath = media.getCutPath();
                        }
                        File file = new File(imagePath);
                        // The check ignores case. Items already at an http or https address are
                        // not uploaded again: their address is kept as the URL.
                        if (imagePath.toLowerCase().startsWith("https://") || imagePath.toLowerCase().startsWith("http://")) {
                            imageUrl.setUrl(imagePath);
                            // For a remote item, the original flag is set only when path and
                            // original path differ; otherwise it is left unset.
                            if (!media.getPath().equals(media.getOriginalPath())) {
                                imageUrl.setOriginal(true);
                            }
                        } else {
                            // The object key comes from FileStorageUtils, using the file and the
                            // media's width and height. The same key is used both in the bucket
                            // and in the public URL below.
                            postImagePath = FileStorageUtils.buildPostImagePath(file, media.getWidth(), media.getHeight());
                            ObjectMetadata metadata = new ObjectMetadata();
                            metadata.setContentType(media.getMimeType());

                            PutObjectRequest putRequest = new PutObjectRequest(accessSecretInfo.getBucketName(), postImagePath, file, metadata);
                            putRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(long l, long l1, PutObjectRequest putObjectRequest) {

                                }
                            });

                            PutObjectResponse putObjectFromFileResponse = client.putObject(putRequest);
                            // 获取文件上传后的Etag
                            String etag = putObjectFromFileResponse.getETag();

                            // The returned URL is a fixed host prefix plus the object key; the
                            // ETag is not used to build it.
                            imageUrl.setUrl("http://cdn.example/" + postImagePath);
                            imageUrl.setOriginal(media.isOriginal());
                        }
                        // The size is recorded for remote and uploaded items alike.
                        imageUrl.setSize(media.getSize());
                        imageUrls.add(imageUrl);
                    }
                } catch (BceServiceException e) {
                    LogUtils.eTag(e.getMessage());
                    imageUrls.clear();
                } catch (BceClientException e) {
                    LogUtils.eTag(e.getMessage());
                    imageUrls.clear();
                }
                return imageUrls;
            }

            @Override
            public void onSuccess(List<ImageUrl> result) {
                // An empty result counts as failure, including an empty selection or a failure on
                // any image. The callback then receives null.
                if (result != null && result.size() > 0) {
                    callback.onResult(result);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    callback.onResult(null);
                }
            }
        });
    }

    public void openDrafts() {
        // Opens the draft list screen; no state in this class changes.
        ActivityUtils.startActivity(PostsDraftListActivity.class);
    }

    /**
     * Expects the result of uploadImages: null means the upload failed, and an empty list means
     * there are no images.
     */
    public void publishQuestion(String title, String content, int topicId, List<ImageUrl> imageUrls, ResultCallback<?> callback) {
        // A null list is a failed image upload, so nothing is published and loading ends.
        if (imageUrls == null) {
            hideLoading(null);
            return;
        }
        HashMap<String, Object> data = new HashMap<>();

        String url;
        // Read once so that both the endpoint choice and the event posted after success reflect
        // the id at submit time.
        int question = questionId.get();
        if (question > 0) {
            url = "/community_posts_editask";
            data.put("id", question);
        } else {
            url = "/community_posts_addask";
        }
        // app_id is left out unless loadPosts stored a positive value.
        int getAppIdVal = appId.get();
        if (getAppIdVal > 0) {
            data.put("app_id", getAppIdVal);
        }
        // An empty title is left out entirely, while content is always sent, as an empty string
        // when missing.
        if (!TextUtils.isEmpty(title)) {
            data.put("title", title);
        }
        data.put("content", TextUtils.isEmpty(content) ? "" : content);
        int inviteState = inviteEnabled.get() ? 1 : 0;
        data.put("is_invite", String.valueOf(inviteState));
        // topic_id is always sent, even when it is 0 or negative; source_topic_id is added only
        // for a positive topic.
        data.put("topic_id", String.valueOf(topicId));
        if (topicId > 0) {
            data.put("source_topic_id", String.valueOf(topicId));
        }

        // URLs are joined with commas and no trailing comma, so a, b, c becomes "a,b,c".
        int imageCount = imageUrls.size();
        if (imageCount > 0) {
            StringBuilder imagesStr = new StringBuilder();
            for (int i = 0; i < imageCount; i++) {
                ImageUrl imageUrl = imageUrls.get(i);
                imagesStr.append(imageUrl.getUrl());
                if (i < imageCount - 1) {
                    imagesStr.append(",");
                }
            }
            data.put("images", imagesStr.toString());
        }

        // Loading ends on both paths. On a response the server message is passed to hideLoading
        // whether or not the request succeeded.
        repository.submitPostForm(url, data, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    // Subscribers get a pair whose first value is 0 for an edit and -1 for a new
                    // question, plus the returned post.
                    BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(question > 0 ? 0 : -1, response.getData()));
                    if (callback != null)
                        callback.onResult(null);
                    // Cached picture files are removed only after a successful publish that
                    // included images, so a failed publish keeps them for a retry.
                    if (imageUrls.size() > 0) {
                        PictureSelectUtils.clearCacheDirs();
                        PictureSelectUtils.deleteCachedImages(imageUrls);
                    }
                }
            }
        });
    }

    public ObservableInt getQuestionId() {
        return questionId;
    }

    public ObservableField<CommunityPosts> getPostsObservable() {
        return posts;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableBoolean getInviteEnabled() {
        return inviteEnabled;
    }

    public ObservableInt getAppIdField() {
        return appId;
    }

    /**
     * Returns the count taken when this object was built.
     */
    public ObservableInt getDraftCount() {
        return draftCount;
    }
}
