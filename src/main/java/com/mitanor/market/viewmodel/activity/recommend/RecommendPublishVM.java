/*
 * Holds the form state for recommending an app and posting a review with a score, text and images,
 * and sends it through RecommendRepo. The constructor counts the current user's local drafts from
 * two database tables into draftCount. validateAndSubmit checks that an app is chosen, that the
 * score is positive and that the reason is non-empty before calling showMessage. publishRemark
 * builds a multipart request and picks the edit or create endpoint, depending on whether remark
 * holds a value. On success it posts the result on three bus tags and finishes. loadServerImages
 * separately fills serverImages and imageUrls from AppDetailRePo.
 */
package com.mitanor.market.viewmodel.activity.recommend;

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
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class RecommendPublishVM extends BaseVM<RecommendRepo> {
    /**
     * Used only by loadServerImages to fetch the string list that fills serverImages.
     */
    public AppDetailRePo appDetailRepo = new AppDetailRePo();
    //应用信息
    public ObservableField<AppJson> appJson = new ObservableField<>();
    //推荐理由
    public ObservableField<String> reason = new ObservableField<>();
    //点评信息
    public ObservableField<Remark> remark = new ObservableField<>();
    //评分
    public ObservableFloat score = new ObservableFloat();
    /**
     * Rebuilt by loadServerImages as serverImages minus selectedImages, so the UI lists only
     * entries not yet chosen.
     */
    public ObservableList<String> imageUrls = new ObservableArrayList<>();
    //本地图片列表
    public ObservableList<LocalMedia> localMedia = new ObservableArrayList<>();
    //服务器端已有的图片
    public List<String> existingImages = new ObservableArrayList<>();
    /**
     * Full list from the last successful loadServerImages; it is cleared and refilled on each load
     * rather than appended to.
     */
    public List<String> serverImages = new ArrayList<>();
    /**
     * Entries here are removed from what imageUrls shows; the list itself is never changed in this
     * class.
     */
    public List<String> selectedImages = new ArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean isUseTime = new ObservableBoolean(false);
    //草稿数量
    public ObservableInt draftCount;
    public int source;

    public RecommendPublishVM() {
        super();

        // Stays 0 when no user is present, so both draft queries then match rows stored with user
        // id 0.
        int userId = 0;
        // This checks the field; the local variable declared on the next line shadows it inside
        // the block.
        if (user != null && user.get() != null) {
            User user = getUser().get();
            userId = Objects.requireNonNull(user).getUserId();
        }

        //查询推荐草稿数量
        List<RecommendDao> localDraftList = SQLite.select()
                .from(RecommendDao.class)
                .where(RecommendDaoAdapter.userId.eq((long) userId))
                .queryList();
        //查询应用点评草稿数量
        List<RemarkDraftsDao> localRemarkDraftList = SQLite.select()
                .from(RemarkDraftsDao.class)
                .where(RemarkDraftsAdapter.userId.eq((long) userId))
                .queryList();
        //总草稿数量
        int draftSize = localDraftList.size()+ localRemarkDraftList.size();
        // Sum of both tables, e.g. 2 recommendation drafts and 3 review drafts give 5; it is read
        // once here and onResume does not refresh it.
        draftCount = new ObservableInt(draftSize);
    }

    public void openDraftList() {
        ActivityNavigator.startActivity(DraftListActivity.class);
    }

    /**
     * Opens the rules page in WebviewActivity, passing the address and title under the keys that
     * activity reads from the Bundle.
     */
    public void openRules() {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/rules/comment?from=android");
        bundle.putString("webViewTitle", "优质点评标准");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * Calls showMessage with a true condition and fixed arguments and runs none of the checks that
     * validateAndSubmit makes first.
     */
    public void submitRemark() {
        showMessage(true, "", 2, 3);
    }

    /**
     * An app whose id is 0 counts as no app chosen. The score is checked before the reason, so a
     * zero score shows only the score toast.
     */
    public void validateAndSubmit() {
        if (appJson != null && appJson.get() != null && Objects.requireNonNull(appJson.get()).getId() != 0) {
            float scoreValue = score.get();
            String reasonValue = reason.get();
            if (scoreValue <= 0) {
                showToast("评分不能为0！");
                return;
            }
            // 判断安利理由
            if (showMessage(TextUtils.isEmpty(reasonValue), "安利理由不能为空！！", 0, 3)) {
                return;
            }
            // Reached only when an app is set, the score is above 0 and the reason is non-empty.
            showMessage(true, "", 1, 3);
        } else {
            showToast("请选择安利的游戏！");
        }
    }

    /**
     * 提交点评
     *
     * @param content
     * @param imgLocalMediaList
     */
    public void publishRemark(String content, List<LocalMedia> imgLocalMediaList, ResultCallback<?> callback) {
        // The score is read once, so changes made while the upload runs do not affect this
        // request.
        float scoreValue = score.get();
        HashMap<String, RequestBody> parts = new HashMap<>();
        showLoading();
        List<MultipartBody.Part> files = new ArrayList<>();  // 新增上传的图片
        List<String> oldPaths = new ArrayList<>();// 编辑的时候保留原来的图片
        // Splits the chosen images into paths kept from the server and new local files to upload.
        for (LocalMedia localMediaItem : imgLocalMediaList) {
            String currPath = localMediaItem.getAvailablePath();
            // 判断是否从服务器端获取
            if (existingImages.contains(currPath)) {
                oldPaths.add(currPath);
            } else {
                // Each new image becomes an "images[]" form part under its own file name, so
                // several files share one field name.
                File f = new File(currPath);
                RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), f);
                MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", f.getName(), fbody);
                files.add(part);
            }
        }
        // 评论内容
        parts.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        // 评分（乘以2后提交）
        parts.put("score", RequestBody.create(MediaType.parse("text/plain"), scoreValue * 2 + ""));
        // 优质的标签
        parts.put("youzhi", RequestBody.create(MediaType.parse("text/plain"), "1"));
        // Edit mode is decided only by whether remark holds a value, not by how the screen was
        // opened.
        boolean isEdit = remark != null && remark.get() != null;
        String api = "";
        if (isEdit) {
            // 修改点评传点评id 点评也是post
            parts.put("id", RequestBody.create(null, remark.get().getId() + ""));
            // 服务器端传过来的图片
            if (oldPaths.size() > 0) {
                parts.put("old_image", RequestBody.create(null, TextUtils.join(",", oldPaths)));
            }
            api = "/app_comment_edit";
        } else {
            // 应用id
            AppJson value = this.appJson.get();
            // publishRemark does not check the app itself; with no app set, requireNonNull throws
            // here.
            parts.put("appid", RequestBody.create(MediaType.parse("text/plain"), Objects.requireNonNull(value).getId() + ""));
            api = "/app_new_comment";
        }
        // Copy of the mode that the callback below reads when it posts the result pair.
        boolean finalIsEdit = isEdit;
        this.repository.uploadRemark(api, parts, files, new ApiSubscriber<Remark>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Remark> responseData) {
                super.onData(responseData);
                // The response message is passed for every response; on success loading is hidden
                // a second time with null.
                hideLoading(responseData.getMsg());
                if (responseData.isSuccess()) {
                    hideLoading(null);
                    // The caller is told only that the request succeeded; it receives null, not
                    // the returned review.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    Remark remark = responseData.getData();
                    // When the server's review has no app attached, the app picked on this screen
                    // is added, so listeners on the bus tags get one.
                    if (remark != null && remark.getApp() == null) {
                        remark.setApp(appJson.get());
                    }
                    // The same (isEdit, review) pair goes to two tags, then a third tag is posted
                    // with no payload, and then the screen closes.
                    BusUtils.post("appRemarkPublishResultTag", new Pair<>(finalIsEdit, remark));
                    BusUtils.post("recommendPublishResultTag", new Pair<>(finalIsEdit, remark));
                    BusUtils.post("recommendPublishSuccessTag");
                    RecommendPublishVM.this.finish();
                } else {
                    hideLoading(responseData.getMsg());
                }
            }
        });
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public ObservableField<String> getReason() {
        return reason;
    }

    public void onResume() {

    }

    public ObservableField<Remark> getRemark() {
        return remark;
    }

    public ObservableFloat getScore() {
        return score;
    }

    public ObservableList<String> getImageUrls() {
        return imageUrls;
    }

    public ObservableList<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public List<String> getSelectedImages() {
        return selectedImages;
    }

    public List<String> getServerImages() {
        return serverImages;
    }

    public void loadServerImages() {
        // Only onData is overridden here, so an error is handled only by ApiSubscriber's own
        // handling.
        appDetailRepo.listAppCommentLabels(new ApiSubscriber<List<String>>() {
            @Override
            public void onData(BaseResponse<List<String>> responseData) {
                super.onData(responseData);
                if (responseData.isSuccess()) {
                    hideLoading(null);
                    // Clearing first keeps repeated loads from adding duplicate entries.
                    if (serverImages.size() > 0) {
                        serverImages.clear();
                    }
                    List<String> data = responseData.getData();
                    serverImages.addAll(data);
                    // 删除选中元素
                    List<String> copy = new ArrayList<>(serverImages);
                    copy.removeAll(selectedImages);
                    imageUrls.clear();
                    imageUrls.addAll(copy);

                } else {
                    hideLoading(responseData.getMsg());
                }
            }
        });
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<String> getExistingImages() {
        return existingImages;
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public ObservableBoolean getIsUseTime() {
        return isUseTime;
    }
}
