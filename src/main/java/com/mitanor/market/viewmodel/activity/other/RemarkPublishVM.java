/*
 * Backs a screen for writing or editing a remark on an app, a collection or a brand ranking,
 * chosen by publishType. The constructor counts the user's local drafts, validateAndSubmit checks
 * score and text, and publishRemark builds multipart form fields, splits media into kept URLs and
 * new uploads, picks an endpoint by type and edit mode, then posts a bus event and finishes on
 * success. publishType, the matching target field and, when editing, editingRemark and
 * existingImages must be set before publishRemark or openDrafts runs. loadTags fills tagList with
 * server tags that are not already selected.
 */
package com.mitanor.market.viewmodel.activity.other;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
/**
 * Uses AppDetailRePo as its repository for every network call.
 */
public class RemarkPublishVM extends BaseVM<AppDetailRePo> {

    /**
     * Values for publishType; publishRemark and openDrafts switch on them, and any other value
     * makes publishRemark send no request.
     */
    public static final int TYPE_APP_REMARK = 100;
    public static final int TYPE_COLLECTION_REMARK = 101;
    public static final int TYPE_BRAND_RANK_REMARK = 102;

    public ObservableField<AppJson> appJson = new ObservableField<>();
    public ObservableField<CollectionDetail> collectionDetail = new ObservableField<>();
    public ObservableField<BrandRankDetail> brandRankDetail = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> remarkContent = new ObservableField<>();
    /**
     * A non-null value switches publishRemark to the edit endpoints and sends its id.
     */
    public ObservableField<Remark> editingRemark = new ObservableField<>();
    /**
     * Doubled before sending, so the server gets twice the value held here.
     */
    public ObservableFloat score = new ObservableFloat();
    public ObservableInt publishType = new ObservableInt();
    public ObservableBoolean goodReview = new ObservableBoolean(false); // 优质点评

    public ObservableList<String> tagList = new ObservableArrayList<>();// 全部标签
    public ObservableList<LocalMedia> selectedMedia = new ObservableArrayList<>();// 已选图片集合
    public List<String> fetchedTags = new ArrayList<>();// 从服务器获取到的标签
    public List<String> selectedTags = new ArrayList<>();// 已经选择的标签

    /**
     * URLs of images already on the remark being edited; selected media whose path matches one is
     * kept by URL instead of being uploaded again.
     */
    public List<String> existingImages = new ArrayList<>(); // 原有的图片
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Sum of both local draft tables, fixed when the view model is built.
     */
    public ObservableInt draftCount;// 草稿数量

    public RemarkPublishVM() {
        // Stays 0 when the inherited user holder is empty, so drafts are then counted under user
        // id 0.
        int userId = 0;
        if (user != null && user.get() != null) {
            User user = getUser().get();
            assert user != null;
            userId = user.getUserId();
        }
        // Both queries load full row lists only to take their size; for example, 2 recommend
        // drafts and 3 remark drafts give a count of 5.
        int recommendCount = SQLite.select().from(RecommendDao.class)
                .where(RecommendDaoAdapter.userId.eq((long) userId))
                .queryList().size();
        int remarkCount = SQLite.select().from(RemarkDraftsDao.class)
                .where(RemarkDraftsAdapter.userId.eq((long) userId))
                .queryList().size();
        draftCount = new ObservableInt(recommendCount + remarkCount);
    }

    public void validateAndSubmit() { // 发布评论
        float score = this.score.get();
        String remarkContent = this.remarkContent.get();

        // Scores of zero or below are rejected before the text is checked.
        if (score <= 0) {
            showToast("亲,评分不能为0！！");
            return;
        }

        // Returns early when showMessage reports true for empty text; an empty or null content
        // both count as empty.
        if (showMessage(TextUtils.isEmpty(remarkContent), "亲,点评内容不能为空,请认真点评！！！！", 0, 3)) {
            return;
        }

        // Only signals the screen through showMessage; this method never calls publishRemark
        // itself.
        showMessage(true, "", 1, 3);

    }

    public void publishRemark(String remarkContent, List<LocalMedia> localMedia, ResultCallback<?> callback) {

        float score = this.score.get();

        HashMap<String, RequestBody> map = new HashMap<>();

        // Shared by the collection and brand branches; the app branch builds its own subscriber to
        // add the edit flag and app data.
        ApiSubscriber<Remark> remarkApiSubscriber = new ApiSubscriber<Remark>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Remark> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    if (callback != null)
                        callback.onResult(null);
                    BusUtils.post("companySpecialRemarkTag", baseResponse.getData());
                    finish();
                }
            }
        };

        showLoading();
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), remarkContent));
        // String.valueOf on the doubled float, so a score of 4.5 is sent as "9.0".
        map.put("score", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(score * 2)));

        // 获取图片部分参数
        List<MultipartBody.Part> imageParts = new ArrayList<>();// 新添加可上传的图片
        List<String> reserveImages = new ArrayList<>();//  编辑保留图片
        for (LocalMedia mMedia : localMedia) {
            String mPath = mMedia.getAvailablePath();
            if (mPath.contains("http:") || mPath.contains("https:")) {
                String[] brokenUrl = mPath.split(":");
                if (!brokenUrl[1].startsWith("//")) {
                    mPath = brokenUrl[0] + "://" + brokenUrl[1];
                }
            }
            // Matched URLs are kept by reference; anything else is treated as a local file and
            // added as an images[] part under its file name.
            if (existingImages.contains(mPath)) {
                reserveImages.add(mPath);
            } else {
                File uploadFile = new File(mPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("images[]", uploadFile.getName(), requestBody);
                imageParts.add(imagePart);
            }
        }

        String url = "";
        switch (publishType.get()) {
            case TYPE_APP_REMARK:
                // Only app remarks send the quality flag, as "1" or "0" from goodReview.
                map.put("youzhi", RequestBody.create(null, goodReview.get() ? "1" : "0"));
                boolean editMode = this.editingRemark != null && this.editingRemark.get() != null;
                if (editMode) { // 编辑应用评论
                    url = "/app_comment_edit";
                    map.put("id", RequestBody.create(null, String.valueOf(editingRemark.get().getId())));
                    // Kept images go as one comma-joined field, e.g. "a.jpg,b.jpg", and the field
                    // is left out when none are kept.
                    if (!reserveImages.isEmpty())
                        map.put("old_image", RequestBody.create(null, TextUtils.join(",", reserveImages)));
                } else { // 添加应用评论
                    url = "/app_new_comment";
                    // New app remarks need appJson set; a null value here would throw.
                    map.put("appid", RequestBody.create(null, String.valueOf(appJson.get().getId())));
                }

                boolean finalEditMode = editMode;
                // Only the app branch sends imageParts; the collection and brand branches call
                // repository methods that take the form map alone.
                repository.postMultipartRemarkWithImages(url, map, imageParts, new ApiSubscriber<Remark>() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<Remark> baseResponse) {
                        super.onData(baseResponse);
                        hideLoading(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            if (callback != null)
                                callback.onResult(null);

                            Remark remark = baseResponse.getData();
                            // When the server omits the app on the returned remark, it is filled
                            // from appJson so listeners of the bus event get it.
                            if (remark != null && remark.getApp() == null) {
                                remark.setApp(appJson.get());
                            }

                            // Listeners get the edit flag paired with the remark, so they can
                            // replace an existing entry or add a new one.
                            BusUtils.post("appRemarkPublishResultTag", new Pair<>(finalEditMode, remark));
                            finish();
                        }
                    }
                });
                break;
            case TYPE_COLLECTION_REMARK: // 合集评论
                boolean editMode2 = this.editingRemark != null && this.editingRemark.get() != null;

                if (editMode2) {
                    url = "/bbs_comment_edit";
                    map.put("id", RequestBody.create(null, String.valueOf(editingRemark.get().getId())));
                } else {
                    url = "/bbs_comment_add";
                    // New collection remarks are keyed by the thread id of collectionDetail.
                    map.put("thread_id", RequestBody.create(null, String.valueOf(collectionDetail.get().getThread().getId())));
                }

                repository.postMultipartRemarkSimple(url, map, remarkApiSubscriber);
                break;
            case TYPE_BRAND_RANK_REMARK: // 品牌评论
                boolean editMode3 = this.editingRemark != null && this.editingRemark.get() != null;

                if (editMode3) {
                    url = "/app_company_edit";
                    map.put("id", RequestBody.create(null, String.valueOf(editingRemark.get().getId())));
                } else {
                    url = "/company_comment_1";
                    // New brand remarks are keyed by the brand name, not by a numeric id.
                    map.put("company", RequestBody.create(null, String.valueOf(brandRankDetail.get().getName())));
                }

                repository.postMultipartRemarkNoImg(url, map, remarkApiSubscriber);
                break;
        }
    }

    /**
     * Returns the live list, so callers fill it in place when editing an existing remark.
     */
    public List<String> getExistingImages() {
        return existingImages;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<CollectionDetail> getCollectionDetail() {
        return collectionDetail;
    }

    public ObservableFloat getScore() {
        return score;
    }

    public void loadTags() {
        repository.listAppCommentLabels(new ApiSubscriber<List<String>>() {
            @Override
            public void onError(ApiException apiException) {
                // Unlike the other error handlers, this one does not call super and passes the
                // exception message to hideLoading.
                hideLoading(apiException.getMessage());
            }

            @Override
            public void onData(BaseResponse<List<String>> baseResponse) {
                super.onData(baseResponse);
                hideLoading(baseResponse.getMsg());

                if (baseResponse.isSuccess()) {

                    // fetchedTags is replaced on each success, while tagList is only appended to.
                    if (fetchedTags.size() > 0) fetchedTags.clear();
                    fetchedTags.addAll(baseResponse.getData());

                    // Filters out tags the user already picked; for example, fetched [a, b, c]
                    // with selected [b] adds a and c to tagList.
                    List<String> temp = new ArrayList<>(fetchedTags);

                    temp.removeAll(selectedTags);
                    tagList.addAll(temp);
                }
            }
        });
    }

    public void openDrafts() {
        Bundle bundle = new Bundle();
        String id = "";
        // The id is taken from the target that matches publishType: the app id, the collection's
        // thread id or the brand name; any other type leaves it empty.
        switch (publishType.get()) {
            case TYPE_APP_REMARK:
                id = String.valueOf(appJson.get().getId());
                break;
            case TYPE_COLLECTION_REMARK:
                id = String.valueOf(collectionDetail.get().getThread().getId());
                break;
            case TYPE_BRAND_RANK_REMARK:
                id = String.valueOf(brandRankDetail.get().getName());
                break;
        }
        bundle.putString("id", id);
        ActivityNavigator.startActivity(DraftListActivity.class);
    }

    /**
     * Flips the flag that publishRemark sends as the quality field for app remarks.
     */
    public void toggleGoodReview() {
        this.goodReview.set(!goodReview.get());
    }

    public ObservableField<Remark> getEditingRemark() {
        return editingRemark;
    }

    public ObservableList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Same showMessage call as validateAndSubmit's final step, with 2 in place of 1 and no
     * validation first.
     */
    public void saveDraft() { // 保存草稿
        showMessage(true, "", 2, 3);
    }

    public ObservableInt getPublishType() {
        return publishType;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableList<String> getTagList() {
        return tagList;
    }

    public ObservableBoolean getGoodReview() {
        return goodReview;
    }

    /**
     * Opens the in-app web view on the quality-remark rules page, passing its address and title
     * through the bundle keys WebviewActivity reads.
     */
    public void openRules() {
        Bundle bundle = new Bundle();
        String h5 = "https://h5.appstore.example/apps/rules/comment?from=android";
        bundle.putString("webViewLoadUrl", h5);
        bundle.putString("webViewTitle", "优质点评标准");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public ObservableField<String> getRemarkContent() {
        return remarkContent;
    }

    /**
     * Raw tag list from the last successful loadTags, before selected tags are removed.
     */
    public List<String> getFetchedTags() {
        return fetchedTags;
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public ObservableField<BrandRankDetail> getBrandRankDetail() {
        return brandRankDetail;
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    /**
     * Live list that loadTags reads to keep already chosen tags out of tagList.
     */
    public List<String> getSelectedTags() {
        return selectedTags;
    }
}
