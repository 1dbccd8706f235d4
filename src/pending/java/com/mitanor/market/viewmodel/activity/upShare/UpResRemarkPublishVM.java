/*
 * Backs the screen for writing or editing a remark on an uploaded resource. It binds content,
 * media, agreement and anonymity state to the view and counts saved drafts when it is constructed.
 * submit validates the input before signalling through showMessage. publish builds a multipart
 * request, sorting selected media into images the server already has and new local files, and
 * picks the create or edit endpoint by whether remark holds a value. On success it notifies the
 * caller, clears picture cache files when something was uploaded, posts the result on the bus and
 * finishes.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import callback.ResponseCallback;

import helper.Navigator;
import helper.PictureFileHelper;

import listener.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mitanor.market.dao.RemarkDraft;
import draft.RemarkDraftTable;
import draft.UpResRemarkDraft;
import draft.UpResRemarkDraftTable;

import app.util.ToastHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;

public class UpResRemarkPublishVM extends BaseVM<UpResRepo> {
    // 用户资源信息
    public ObservableField<UpResInfo> upResInfo = new ObservableField<>();
    // 点评内容
    public ObservableField<String> content = new ObservableField<>();
    // 编辑的点评信息
    public ObservableField<Remark> remark = new ObservableField<>();
    // 选中的媒体内容
    public ObservableList<LocalMedia> selectedMedia = new ObservableArrayList<>();
    // 已有的点评图片地址
    public List<String> oldImages = new ArrayList<>();
    // 草稿数量
    public ObservableInt remarkCount;
    public ObservableBoolean isPublishing = new ObservableBoolean(false);
    // 同意协议
    public ObservableBoolean isAgreeRule = new ObservableBoolean(false);
    public ObservableBoolean isAnonymous = new ObservableBoolean(false);

    /**
     * Seeds remarkCount with the sum of rows in the RemarkDraft and UpResRemarkDraft tables for
     * the current user. With no logged-in user the id stays 0, so only drafts stored under id 0
     * are counted. The count is taken once here and is not refreshed by this class.
     */
    public UpResRemarkPublishVM() {
        int userId = 0;
        if (user != null && user.get() != null) {
            userId = ((User) user.get()).getUserId();
        }
        int count = SQLite.select()
                .from(RemarkDraft.class)
                .where(RemarkDraftTable.userId.eq((long) userId))
                .queryList()
                .size() + SQLite.select()
                .from(UpResRemarkDraft.class)
                .where(UpResRemarkDraftTable.userId.eq((long) userId))
                .queryList()
                .size();
        remarkCount = new ObservableInt(count);
    }

    public ObservableList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * 发布点评内容
     *
     * @param content       点评内容
     * @param selectedMedia 点评图片
     */
    public void publish(String content, List<LocalMedia> selectedMedia, ResultCallback<?> callback) {
        // Every field is sent as a text/plain part. vercode and version come from upResInfo, so
        // that field must be set before publish is called.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        UpResInfo upResInfo = this.upResInfo.get();
        params.put("vercode", RequestBody.create(MediaType.parse("text/plain"), upResInfo.getVercode()));
        params.put("version", RequestBody.create(MediaType.parse("text/plain"), upResInfo.getVersion()));
        String url;
        List<MultipartBody.Part> files = new ArrayList<>();
        List<String> keepUrls = new ArrayList<>();
        // Each selected item ends up in exactly one place: in keepUrls if it matches an image
        // listed in oldImages, otherwise as a new images[] file part.
        for (LocalMedia l : selectedMedia) {
            String path = l.getAvailablePath();
            if (path.contains("http:") || path.contains("https:")) {
                String[] splitTempPath = path.split(":");
                if (!splitTempPath[1].startsWith("//")) {
                    path = splitTempPath[0] + "://" + splitTempPath[1];
                }
            }
            // Matching is by exact string, so an existing image is kept by URL only when its
            // normalized path equals an entry in oldImages.
            if (oldImages.contains(path)) {
                keepUrls.add(path);
                continue;
            }
            File file = new File(path);
            files.add(MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // A held remark means editing. Its id and the comma-joined kept URLs go to the edit
        // endpoint, and old_image is omitted when no old image was kept. Otherwise up_id ties the
        // new remark to the resource.
        if (this.remark != null && this.remark.get() != null) {
            params.put("id", RequestBody.create(null, String.valueOf(this.remark.get().getId())));
            if (keepUrls.size() > 0) {
                params.put("old_image", RequestBody.create(null, TextUtils.join(",", keepUrls)));
            }
            url = "/up_comment_edit";
        } else {
            url = "/up_comment";
            params.put("up_id", RequestBody.create(null, String.valueOf(upResInfo.getId())));
        }

        repository.publishRemark(url, params, files, new ResponseCallback<DiscussionRemark>() {
            @Override
            public void onResponse(BaseResponse<DiscussionRemark> baseResponse) {
                super.onResponse(baseResponse);
                // The server message is shown whether or not the call succeeded; the steps below
                // run only on success.
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    // Cache files are cleared only when new local images were sent, so an edit
                    // that keeps only old images leaves them in place.
                    if (files.size() > 0) {
                        PictureFileHelper.deleteCacheFiles();
                    }
                    // Subscribers to the upResRemarkTag bus tag receive the returned remark before
                    // this screen finishes.
                    BusUtils.post("upResRemarkTag",baseResponse.getData());
                    finish();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }
        });
    }

    /**
     * 显示点评规则
     */
    public void showRules() {
        String toUrl = "https://h5.app.example/apps/rules/comment?from=android";
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", toUrl);
        bundle.putString("webViewTitle", "示例站点评规则");
        Navigator.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * 打开点评草稿列表
     */
    public void openDraftList() {
        Navigator.startActivity(DraftListActivity.class);
    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        // Stores nothing itself; it only raises a showMessage call whose handling lies outside
        // this class.
        showMessage(true, "", 2, 3);
    }

    /**
     * 发布点评
     */
    public void submit() {
        // Empty content is checked first, and the check relies on the result of showMessage to
        // stop here. Agreement to the rules is checked next. Only input that passes both checks
        // reaches the final showMessage signal.
        if (showMessage(TextUtils.isEmpty(content.get()), "亲,点评内容不能为空,请认真点评！！！！", 0, 3)) {
            return;
        }
        if(!isAgreeRule.get()){
            ToastHelper.showToast("请勾选“示例站点评规则”并知悉点评规则！");
            return;
        }
        showMessage(true, "", 1, 3);
    }

    public ObservableInt getRemarkCount() {
        return remarkCount;
    }

    public ObservableBoolean getIsAgreeRule() {
        return isAgreeRule;
    }

    public ObservableBoolean getIsAnonymous() {
        return isAnonymous;
    }

    public ObservableBoolean getIsPublishing() {
        return isPublishing;
    }

    public ObservableField<Remark> getRemark() {
        return remark;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public List<String> getOldImages() {
        return oldImages;
    }

    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

}
