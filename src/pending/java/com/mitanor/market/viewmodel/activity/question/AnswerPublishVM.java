/*
 * Backs the screen for writing or editing an answer to one topic. loadAnswer fetches any existing
 * answer for topicId into answer. When an answer is present, submitAnswer edits instead of
 * creating: it sends the answer id and the URLs of images already on the server, in place of
 * topic_id. Submission builds multipart text fields from content, topicId and showDevice, and
 * splits the selected media into kept URLs (those listed in uploadedUrls) and new files. On
 * success it posts an "answer_refresh_tag" bus event. loadDraftCount counts the locally stored
 * answer drafts for the same topic and user.
 */
package com.mitanor.market.viewmodel.activity.question;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.question.QuestAnswerDraftListActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import callback.DataCallback;
import draft.AnswerDraft;
import draft.AnswerDraft_Table;
import viewmodel.BaseVM;
import error.ErrorInfo;
import callback.ResponseCallback;
import helper.ActivityHelper;
import helper.ImageSelectHelper;
import repository.QuestionApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sl.MediaType;
import sl.MultipartBody;
import sl.RequestBody;

public class AnswerPublishVM extends BaseVM<QuestionApi> {
    private final int answerType = 2;
    private ObservableField<AnswerBean> answer = new ObservableField<>();// 需要编辑的回答实体对象
    /**
     * Starts at -1 until a topic id is set. This value is sent as topic_id and also filters the
     * draft count.
     */
    private ObservableLong topicId = new ObservableLong(-1);
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> content = new ObservableField<>();
    private ObservableBoolean showDevice = new ObservableBoolean(true);// 是否显示设备 默认显示
    private ObservableList<LocalMedia> mediaList = new ObservableArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();// 已经显示的图片url 用于多次编辑
    private ObservableInt draftCount = new ObservableInt(0);


    public ObservableField<AnswerBean> getAnswer() {
        return answer;
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public void loadDraftCount() {
        // Without a logged-in user the id 0 is used, so the count covers drafts stored with userId
        // 0. The database query runs synchronously on the calling thread.
        int userId = user != null && user.get() != null ? user.get().getUserId() : 0;
        List<AnswerDraft> answerDraftList = SQLite.select().from(AnswerDraft.class).where(AnswerDraft_Table.topicId.eq(topicId.get())).
                and(AnswerDraft_Table.userId.eq((long) userId)).queryList();

        int count = answerDraftList.size();

        draftCount.set(count);
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableBoolean getShowDevice() {
        return showDevice;
    }

    public ObservableLong getTopicId() {
        return topicId;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void submitAnswer(List<LocalMedia> localMapList,
                             DataCallback<AnswerBean> callback) {
        HashMap<String, RequestBody> params = new HashMap<>();
        showLoading();
        // Each text field is sent as a text/plain part. showDevice is encoded as "1" or "0".
        params.put("content", RequestBody.create(MediaType.parse("text/plain"), content.get()));
        params.put("topic_id", RequestBody.create(MediaType.parse("text/plain"), topicId.get() + ""));
        params.put("is_show_device", RequestBody.create(MediaType.parse("text/plain"), showDevice.get() ? "1" : "0"));
        List<MultipartBody.Part> imgs = new ArrayList<>();
        List<String> oldImages = new ArrayList<>();

        // 遍历图片list
        for (LocalMedia media : localMapList) {
            String path = media.getAvailablePath();
            if (path.contains("http:") || path.contains("https:")) {
                String[] imageUrlArr = path.split(":");
                String urlWithoutHttp = imageUrlArr[1];
                if (!urlWithoutHttp.startsWith("//")) {
                    path = imageUrlArr[0] + "://" + urlWithoutHttp;
                }
            }
            // Paths found in uploadedUrls are already on the server and are kept by URL. Every
            // other path is read as a local file and uploaded as an images[] part named after the
            // file.
            if (uploadedUrls.contains(path)) {
                oldImages.add(path);
            } else {
                File file = new File(path);
                imgs.add(MultipartBody.Part.g(
                        "images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }

        String needPrefix = "";
        // An existing answer turns the request into an edit. topic_id is dropped and id is added.
        // old_images carries the kept URLs joined by commas, as "u1,u2" for two URLs. The
        // "/ask_comment_edit" prefix is passed to publishAnswer, while a new answer passes an
        // empty prefix.
        if (this.answer != null && this.answer.get() != null) {
            // 编辑
            params.remove("topic_id");
            params.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.answer.get().getId())));
            if (oldImages.size() > 0) {
                params.put("old_images", RequestBody.create(null, TextUtils.join(",", oldImages)));
            }
            needPrefix = "/ask_comment_edit";
        }

        repository.publishAnswer(needPrefix, params, imgs, new ResponseCallback<AnswerBean>() {
            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<AnswerBean> resp) {
                super.onResponse(resp);
                hideLoading(resp.getMsg());
                if (resp.isSuccess()) {
                    // The shared image selection is cleared only when new files were uploaded. The
                    // callback always receives null, so the published answer travels only through
                    // the bus event.
                    if (imgs.size() > 0) {
                        ImageSelectHelper.clearSelection();
                    }
                    BusUtils.post("answer_refresh_tag", resp.getData());
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * 设备显示
     */
    public void toggleShowDevice() {
        showDevice.set(!showDevice.get());
    }

    /**
     * Opens the draft list with draft type 1 in the bundle.
     */
    public void openDraftList() {
        Bundle bundle = new Bundle();
        bundle.putInt("app_question_answer_draft_type", 1);
        ActivityHelper.startActivity(bundle, QuestAnswerDraftListActivity.class);
    }

    /**
     * Only content is checked. When it is empty, showMessage is called with 0 and the method
     * returns. Otherwise showMessage is called with an empty text and 1.
     */
    public void validateAndSubmit() {
        String titleStr = content.get();
        if (showMessage(TextUtils.isEmpty(titleStr), "回答的内容不能为空！！", 0, 2)) {
            return;
        }
        // 执行流程
        showMessage(true, "", 1, 2);
    }

    public ObservableList<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * Returned as the live list, so the caller can record the URLs of images already on the server
     * before submitAnswer compares paths against it.
     */
    public List<String> getUploadedUrls() {
        return uploadedUrls;
    }

    /**
     * 加载回答
     */
    public void loadAnswer(DataCallback<AnswerBean> callback) {
        // Both the error and the success path call the callback, with null when there is no
        // answer, so the caller can continue either way. answer is set only on success, where a
        // null payload also clears a previously loaded answer.
        repository.getAnswerByTopic(topicId.get(), new ResponseCallback<AnswerBean>() {
            @Override
            public void onError(ErrorInfo info) {
                if (callback != null) {
                    callback.onResult(null);
                }
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<AnswerBean> resp) {
                super.onResponse(resp);
                AnswerBean data = null;

                hideLoading(null);
                if (resp.isSuccess()) {
                    data = resp.getData();
                    answer.set(data);
                }
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        });
    }
}
