/*
 * Backs the screen for writing or editing a star-rated remark on an emulator game. The constructor
 * counts the current user's saved drafts from two local tables, and submit checks the score and
 * the text. publish builds a multipart request and picks the edit or create endpoint by whether
 * remark holds a value. loadImages merges the server's image URLs with the user's deletions into
 * imageUrls. After a successful publish the result is posted on the bus under
 * simulatorRemarkPublishResultTag and the screen finishes.
 */
package com.mitanor.market.viewmodel.activity.simulator;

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
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
public class SimulatorGameRemarkPublishVM extends BaseVM<AppDetailRePo> {
    public ObservableField<AppJson> appJson = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
    public ObservableField<String> remarkContent = new ObservableField<>();
    public ObservableField<Remark> remark = new ObservableField<>();
    public ObservableFloat score = new ObservableFloat();
    public ObservableBoolean isExcellent = new ObservableBoolean(false);
    /**
     * Image URLs shown in the editor; loadImages appends every server image that is not in
     * deletedImages.
     */
    public ObservableList<String> imageUrls = new ObservableArrayList<>();
    public ObservableList<LocalMedia> selectedMedia = new ObservableArrayList<>();
    /**
     * Last image list received from the server, replaced as a whole on each successful loadImages.
     */
    public List<String> serverImages = new ArrayList<>();
    /**
     * URLs the user removed; loadImages filters these out of the server list before showing it.
     */
    public List<String> deletedImages = new ArrayList<>();
    /**
     * URLs of images already stored on the server; when publish meets one of these, it sends the
     * URL under old_image instead of uploading the file again.
     */
    public List<String> oldImages = new ArrayList<>();
    public ObservableBoolean isSubmitting = new ObservableBoolean(false);
    public ObservableInt remarkDraftCount;

    public SimulatorGameRemarkPublishVM() {
        // Stays 0 when no user is available, so the draft queries below then count rows stored
        // under user id 0.
        int userId = 0;
        if (user != null && user.get() != null) {
            User user = getUser().get();
            userId = Objects.requireNonNull(user).getUserId();
        }
        // Both queries run synchronously on the thread that creates the view model.
        final List<RecommendDao> recommendDaos = SQLite.select()
                .from(RecommendDao.class)
                .where(RecommendDaoAdapter.userId.eq(((long) userId)))
                .queryList();
        final List<RemarkDraftsDao> remarkDrafts = SQLite.select()
                .from(RemarkDraftsDao.class)
                .where(RemarkDraftsAdapter.userId.eq(((long) userId)))
                .queryList();
        // The badge count is the sum of both draft tables, e.g. 2 recommendation drafts and 3
        // remark drafts give 5; it is set once at construction and not refreshed here.
        remarkDraftCount = new ObservableInt(recommendDaos.size() + remarkDrafts.size());
    }

    public void submit() {
        float ratingStar = this.score.get();
        String remarkContent = this.remarkContent.get();
        // A zero rating is rejected before the text is checked, so only one complaint shows at a
        // time.
        if (ratingStar <= 0)
            showToast("亲,评分不能为0！！");
        else if (!showMessage(TextUtils.isEmpty(remarkContent),
                                "亲,点评内容不能为空,请认真点评！！！！",0,3)) {
            // Reached only when the first showMessage call returns false; the content check passes
            // true to that call when the text is null or empty.
            showMessage(true, "",1,3);
        }
    }

    /**
     * 打开规则
     * */
    public void openRules() {
        // Opens the comment standards page in WebviewActivity, passing the page address and title
        // as extras.
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/rules/comment?from=android");
        bundle.putString("webViewTitle", "优质点评标准");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public void loadImages() {
        repository.listAppCommentLabels(new ApiSubscriber<List<String>>() {
            @Override
            public void onError(ApiException exception) {
                hideLoading(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<List<String>> response) {
                super.onData(response);
                // Loading is dismissed with the server message before the success check, so a
                // failed response still closes the spinner.
                hideLoading(response.getMsg());
                if (!response.isSuccess()) return;
                // The server list replaces the previous one rather than extending it.
                if (!serverImages.isEmpty()) serverImages.clear();
                serverImages.addAll(response.getData());
                // Works on a copy so serverImages keeps the full list; e.g. server [a, b, c] with
                // deletedImages [b] appends a and c to imageUrls.
                List<String> imgUrls = new ArrayList<>(serverImages);
                imgUrls.removeAll(deletedImages);
                imageUrls.addAll(imgUrls);
            }
        });
    }

    /**
     * 打开草稿
     * */
    public void openDrafts() {
        Bundle bundle = new Bundle();
        AppJson appJson = this.appJson.get();
        // Fails fast with NullPointerException when no app has been set.
        Objects.requireNonNull(appJson);
        bundle.putString("id", String.valueOf(appJson.getId()));
        ActivityNavigator.startActivity(DraftListActivity.class);
    }

    /**
     * 切换游戏优质点评
     * */
    public void toggleExcellent() {
        // Flips the flag that publish sends as youzhi, 1 for on and 0 for off.
        this.isExcellent.set(!this.isExcellent.get());
    }

    /**
     *
     * @param content 点评内容
     * @param imgs 选择上传图片
     * */
    public void publish(String content, List<LocalMedia> imgs, ResultCallback<?> callback) {
        // Sends the text, doubled score and excellence flag as plain parts, new images as files,
        // and kept server images by URL.
        float finalScore = score.get();
        HashMap<String, RequestBody> params = new HashMap<>();

        showLoading();
        params.put("content", RequestBody.create(MediaType.parse("text/plain")
                , content));
        // The star value is doubled before sending, so a 3.5-star rating goes out as "7.0".
        params.put("score", RequestBody.create(MediaType.parse("text/plain")
                , String.valueOf(finalScore * 2)));
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<String> oldUrls = new ArrayList<>();
        for (LocalMedia localMedia : imgs) {
            String imgUrl = localMedia.getAvailablePath();
            // 处理 http 路径错误
            if (imgUrl.contains("http:") || imgUrl.contains("https:")) {
                String[] urls = imgUrl.split(":");
                String url = urls[1];
                if (!url.startsWith("//")) {
                    imgUrl = urls[0] + "://" + url;
                }
            }
            // Images already on the server are referenced by URL; every other path is read from
            // local storage and uploaded under images[].
            if (oldImages.contains(imgUrl)) {
                oldUrls.add(imgUrl);
            } else {
                File file = new File(imgUrl);
                MultipartBody.Part imgFile = MultipartBody.Part.createFormData("images[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
                parts.add(imgFile);
            }
        }
        params.put("youzhi", RequestBody.create(null,
                this.isExcellent.get() ? "1" : "0"));
        // Edit mode is chosen when remark holds a value; otherwise this is a new remark and
        // appJson must hold the app, since its id is read below.
        boolean isEdit = remark != null && remark.get() != null;
        String editUrl;
        if (isEdit) {
            editUrl = "/app_comment_edit_emu";

            // 设置评论的id
            params.put("id",  RequestBody.create(null, String.valueOf(remark.get().getId())));
            if (!oldUrls.isEmpty()) {
                // Kept server images are sent comma-joined, e.g. a.jpg,b.jpg; the field is left
                // out when none were kept.
                params.put("old_image", RequestBody.create(null, TextUtils.join(",", oldUrls)));
            }
        } else {
            editUrl = "/app_new_comment_emu";
            params.put("appid", RequestBody.create(null, String.valueOf(appJson.get().getId())));
        }
        // Captured by the subscriber so bus listeners learn whether this was an edit.
        boolean finalIsEdit = isEdit;
        repository.postMultipartRemarkWithImages(editUrl, params, parts,
                new ApiSubscriber<Remark>() {
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                        // A network failure only dismisses loading; the screen stays open so the
                        // user can try again.
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<Remark> response) {
                        super.onData(response);
                        hideLoading(response.getMsg());
                        if (response.isSuccess()) {
                            if (callback != null) {
                                // The callback learns only that publishing succeeded; it receives
                                // no data.
                                callback.onResult(null);
                            }

                            Remark remarkResuSpt = response.getData();
                            // Fills in the app when the server's remark lacks it, so bus listeners
                            // can tell which game it belongs to.
                            if (remarkResuSpt != null && remarkResuSpt.getApp() == null) {
                                remarkResuSpt.setApp(SimulatorGameRemarkPublishVM.this.appJson.get());
                            }
                            // Listeners get a pair of the edit flag and the returned remark, which
                            // may be null.
                            BusUtils.post("simulatorRemarkPublishResultTag", new Pair<>(finalIsEdit, remarkResuSpt));
                            // Closes the screen only after a successful response; a failed one
                            // leaves it open with the server message.
                            finish();
                        }
                    }
                });
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    /**
     * Exposes remarkContent, the text that submit checks.
     */
    public ObservableField<String> getContent() {
        return remarkContent;
    }

    public ObservableList<String> getImageUrls() {
        return imageUrls;
    }

    public ObservableFloat getScore() {
        return score;
    }

    public List<String> getDeletedImages() {
        return deletedImages;
    }

    public List<String> getOldImages() {
        return oldImages;
    }

    public ObservableInt getDraftCount() {
        return remarkDraftCount;
    }

    public List<String> getServerImages() {
        return serverImages;
    }

    public ObservableBoolean getSubmitting() {
        return isSubmitting;
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public ObservableField<Remark> getRemark() {
        return remark;
    }

    public ObservableList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public ObservableBoolean getExcellent() {
        return isExcellent;
    }
}
