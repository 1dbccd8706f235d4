/*
 * Backs writing or editing an answer with images. uploadMedia checks the cached BOS session
 * credentials on MyApp, fetching and caching new ones when they have expired, and then hands off
 * to startUpload. startUpload puts each local image into the bucket on a background thread and
 * returns ImageUrl entries. submitAnswer sends the text with the comma-joined URLs held in images
 * and broadcasts the result. loadAnswer fills answerId, title and posts from the server. The draft
 * count is read once from the local discussion drafts table.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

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
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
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
import java.util.Map;
import java.util.TimeZone;

import viewmodel.BaseVM;
/**
 * @desc 发布回答
 */
public class AnswerPublishVM extends BaseVM<CommunityRepo> {
    public ObservableField<CommunityPosts> posts = new ObservableField<>();
    public ObservableInt answerId = new ObservableInt();
    public ObservableInt postsId = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();

    /**
     * Holds the already-uploaded images whose URLs submitAnswer sends. Its size also decides
     * whether the picture cache is cleared after a successful submit.
     */
    public final ObservableList<ImageUrl> images = new ObservableArrayList<>();
    public ObservableInt draftCount = new ObservableInt();

    public AnswerPublishVM() {
        int userId = 0;
        if (user != null && user.get() != null) {
            userId = user.get().getUserId();
        }
        // Replaces the field's initial instance with one holding the count of drafts for the
        // current user, or for user id 0 when no one is logged in.
        draftCount = new ObservableInt(SQLite.select().from(DiscussionDraftsDao.class)
                .where(DiscussionDraftsAdapter.USER_ID.eq(userId))
                .queryList().size());
    }

    public void uploadMedia(List<LocalMedia> localMedia, ResultCallback<List<ImageUrl>> callback) {
        // Formats the current time in UTC as an ISO-like string, such as 2000-01-01T08:30:00Z, so
        // it can be compared with the credentials' expiration string.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String nowUtc = sdf.format(new Date());
        BaiduBosInfo bosInfo = MyApp.getInstance().getBosInfo();
        // Cached upload credentials are reused only while their expiration is after now. Otherwise
        // new ones are fetched and cached on MyApp before uploading. If that fetch fails or is
        // unsuccessful, nothing is uploaded and the callback gets null.
        if (bosInfo == null || !DateTimeUtils.isAfterUtc(bosInfo.getExpiration(), nowUtc)) {
            repository.getOssToken(new ApiSubscriber<BaiduBosInfo>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    callback.onResult(null);
                }

                @Override
                public void onData(BaseResponse<BaiduBosInfo> respond) {
                    super.onData(respond);
                    if (respond.isSuccess()) {
                        MyApp.getInstance().setBosInfo(respond.getData());
                        startUpload(respond.getData(), localMedia, callback);
                    } else {
                        callback.onResult(null);
                    }
                }
            });
        } else {
            startUpload(MyApp.getInstance().getBosInfo(), localMedia, callback);
        }
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public ObservableInt getPostsId() {
        return postsId;
    }

    public void openDraftList() {
        ActivityUtils.startActivity(PostsDraftListActivity.class);
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public void submitAnswer(String content, ResultCallback<?> callback) {
        Map<String, Object> map = new HashMap<>();
        final int postsId = this.postsId.get();
        String url;
        // The id key is written twice. When postsId is positive, the second put replaces answerId,
        // so the edit endpoint gets postsId and the add endpoint gets answerId.
        map.put("id", this.answerId.get());
        if (postsId > 0) {
            url = "/community_posts_editans";//到editans
            map.put("id", postsId);
        } else {
            url = "/community_posts_addans";
        }
        map.put("content", content);
        // Image URLs are joined with commas and no trailing separator. For example, URLs a, b and
        // c give "a,b,c". With no images, the images key is left out entirely.
        int size = images.size();
        if (size > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(images.get(i).getUrl());
                if (i < size - 1) {
                    sb.append(",");
                }
            }
            map.put("images", sb.toString());
        }
        repository.submitPostForm(url, map, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> respond) {
                super.onData(respond);
                showMessage(respond.getMsg());
                if (respond.isSuccess()) {
                    // The first value of the pair tells listeners which case happened: 0 after an
                    // edit, when postsId was positive, and -1 after a new answer. It uses the
                    // postsId captured before the request, not the field's current value.
                    BusUtils.post("communityAnswerItemRefreshFgtTag",
                            new Pair<>(postsId > 0 ? 0 : -1, respond.getData()));
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    // Picture cache folders are cleared only after a successful submit that
                    // included images.
                    if (getImages().size() > 0) {
                        PictureSelectUtils.clearCacheDirs();
                    }
                }
            }
        });
    }

    /**
     * The callback gets null on an error or an unsuccessful response, and the data on success.
     * This error path skips super.onError.
     */
    public void loadAnswer(ResultCallback<CommunityPosts> callback) {
        repository.getAnswerDetails(postsId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> respond) {
                super.onData(respond);
                CommunityPosts data = null;
                showMessage(null);
                if (respond.isSuccess()) {
                    data = respond.getData();
                    // Only a successful response updates the fields, and answerId is taken from
                    // the data's quest id. On an unsuccessful response the callback still runs,
                    // with null.
                    getAnswerId().set(data.getQuestId());
                    getTitle().set(data.getTitle());
                    getPosts().set(data);
                }
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        });
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableInt getAnswerId() {
        return answerId;
    }

    public ObservableList<ImageUrl> getImages() {
        return images;
    }

    /**
     * Runs the whole upload on the single-thread executor, so uploads are queued one after
     * another. The result is delivered back through onSuccess.
     */
    public final void startUpload(BaiduBosInfo bosInfo, List<LocalMedia> localMedia, ResultCallback<List<ImageUrl>> callback) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<ImageUrl>>() {
            @Override
            public List<ImageUrl> doInBackground() throws Throwable {
                List<ImageUrl> imageUrls = new ArrayList<>();
                try {
                    // One client is built per call from the session credentials, endpoint and
                    // path-style setting, and then reused for every image in the list.
                    BosClientConfiguration config = new BosClientConfiguration();
                    config.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
                    config.setEndpoint(bosInfo.getStsEndpoint());
                    config.setPathStyleAccessEnable(true);
                    BosClient client = new BosClient(config);
                    for (LocalMedia media : localMedia) {
                        ImageUrl imageUrl = new ImageUrl();
                        String picPath = media.getAvailablePath();
                        // A cropped image is uploaded from its crop output path rather than from
                        // its available path.
                        if (media.isCut()) {
                            picPath = media.getCutPath();
                        }
                        final File file = new File(picPath);
                        if (!picPath.toLowerCase().startsWith("https://") && !picPath.toLowerCase().startsWith("http://")) {
                            final String bosKey = FileStorageUtils.buildPostImagePath(file, media.getWidth(), media.getHeight());
                            ObjectMetadata objectMetadata = new ObjectMetadata();
                            String pictureType = media.getMimeType();
                            objectMetadata.setContentType(pictureType);
                            PutObjectRequest request = new PutObjectRequest(bosInfo.getBucketName(), bosKey, file, objectMetadata);
                            request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(long progress, long total, PutObjectRequest request) {
                                }
                            });
                            client.putObject(request).getETag();
                            // The stored URL is a fixed prefix plus the same key used for the
                            // bucket object, so it points at the object just put.
                            imageUrl.setUrl("http://res.example/" + bosKey);
                            imageUrl.setOriginal(media.isOriginal());//is raw file
                        } else {
                            imageUrl.setUrl(picPath);
                            // A remote image is marked original only when its path differs from
                            // its original path. Otherwise the original flag is left at its
                            // default.
                            if (!media.getPath().equals(media.getOriginalPath())) {
                                imageUrl.setOriginal(true);
                            }
                        }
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
                // After a BCE exception, an empty list is returned, so the upload is reported as
                // failed.
                return imageUrls;
            }

            @Override
            public void onSuccess(List<ImageUrl> result) {
                // An empty result counts as a failure, whether it came from an exception that
                // cleared the list or from an empty localMedia list. In that case a failure toast
                // is shown and the callback gets null.
                if (result != null && result.size() > 0) {
                    callback.onResult(result);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    callback.onResult(null);
                }
            }
        });
    }

    public ObservableField<CommunityPosts> getPosts() {
        return posts;
    }
}
