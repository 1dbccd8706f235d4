/*
 * Backs the screen that creates or edits a question for an app. loadQuestion fills questionBean
 * from the server for editing, and checkAndPublish checks the title. submitQuestion turns the
 * bound title, content, flags and chosen images into a multipart request for either the add or the
 * edit endpoint. Images already on the server, listed in oldImages, are sent back by path rather
 * than uploaded again. The constructor also counts the current user's saved drafts from the local
 * database into draftCount.
 */
package com.mitanor.market.viewmodel.activity.question;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.question.QuestAnswerDraftListActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import f5.DataCallback;
import h5.DraftEntity;
import h5.DraftEntity_Table;
import viewmodel.BaseVM;
import v3.ErrorInfo;
import callback.ResponseCallback;
import x7.ActivityHelper;
import x7.ImageSelectHelper;
import y5.QuestionApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑或发布提问
 */

public class QuestionPublishVM extends BaseVM<QuestionApi> {
    public ObservableField<QuestionBean> questionBean;
    public ObservableField<String> title;
    public ObservableField<String> content;//非必填
    public ObservableList<LocalMedia> selectedMedia;
    /**
     * Fixed at 2 by the constructor and returned by getMaxImageCount as the image limit.
     */
    public final int questionType;
    public List<String> oldImages;
    public ObservableBoolean showDevice;
    public ObservableInt draftCount;
    public ObservableBoolean invite;//默认false
    public ObservableLong appId;
    /**
     * Starts at -1; submitQuestion sends it as id only in edit mode.
     */
    public ObservableLong questionId;//编辑时必须
    public ObservableField<String> getContent() {
        return content;
    }

    public void loadQuestion(DataCallback<QuestionBean> dataCallback) {
        repository.getQuestionDetail(questionId.get(), new ResponseCallback<QuestionBean>() {
            // On a network error the callback still receives null, so callers can handle both
            // kinds of failure alike. On an unsuccessful response it also gets null and
            // questionBean is left unchanged.
            @Override
            public void onError(ErrorInfo error) {
                if (dataCallback != null) {
                    dataCallback.onResult(null);
                }
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<QuestionBean> response) {
                super.onResponse(response);
                hideLoading(null);
                QuestionBean questionBean = null;
                if (response.isSuccess()) {
                    questionBean = response.getData();
                    getQuestionBean().set(questionBean);
                }
                if (dataCallback != null) {
                    dataCallback.onResult(questionBean);
                }
            }
        });
    }

    public ObservableLong getAppId() {
        return appId;
    }

    public int getMaxImageCount() {
        return questionType;
    }

    public ObservableList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public List<String> getOldImages() {
        return oldImages;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * mode -1 means edit, and any other value publishes a new question. The callback receives null
     * and is called only after a successful response.
     */
    public void submitQuestion(int mode, List<LocalMedia> images, DataCallback<?> dataCallback) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        showLoading();
        bodyMap.put("app_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(appId.get())));
        bodyMap.put("title", RequestBody.create(MediaType.parse("text/plain"), title.get()));
        // Booleans go to the server as "1" or "0"; showDevice starts true.
        bodyMap.put("is_show_device", RequestBody.create(MediaType.parse("text/plain"), showDevice.get() ? "1" : "0"));
        bodyMap.put("is_invite", RequestBody.create(MediaType.parse("text/plain"), invite.get() ? "1" : "0"));
        String realContent = content.get();
        // Content is optional, so the field is left out when it is null or empty rather than sent
        // blank.
        if (!TextUtils.isEmpty(realContent)) {
            bodyMap.put("content", RequestBody.create(MediaType.parse("text/plain"), realContent));
        }

        List<MultipartBody.Part> files = new ArrayList<>();
        List<String> oldPaths = new ArrayList<>();
        for (LocalMedia image : images) {
            String realPath = image.getAvailablePath();
            if (realPath.contains("http:") || realPath.contains("https:")) {
                String[] strArr = realPath.split(":");
                if (!strArr[1].startsWith("//")) {
                    realPath = strArr[0] + "://" + strArr[1];
                }
            }
            // Matching remote images are kept by path for old_images. Anything else is treated as
            // a local file and uploaded as an images[] part.
            if (oldImages.contains(realPath)) {
                oldPaths.add(realPath);
            } else {
                File file = new File(realPath);
                files.add(MultipartBody.Part.createFormData("images[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        String publishFragment = "/ask_add";
        // Editing drops app_id and sends the question id and the comma-joined kept image paths to
        // /ask_edit instead.
        if (mode == -1) {
            bodyMap.remove("app_id");
            bodyMap.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(questionId.get())));
            bodyMap.put("old_images", RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", oldPaths)));
            publishFragment = "/ask_edit";//编辑提问
        }
        repository.publishQuestion(publishFragment, bodyMap, files, new ResponseCallback<QuestionBean>() {
            @Override
            public void onError(ErrorInfo error) {
                super.onError(error);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<QuestionBean> response) {
                super.onResponse(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    //刷新
                    QuestionBean questionBean = response.getData();
                    // Subscribers to quest_refresh_tag receive the question returned by the
                    // server.
                    BusUtils.post("quest_refresh_tag", questionBean);
                    if (dataCallback != null) {
                        dataCallback.onResult(null);
                    }

                    // onImagesUploaded runs only when new files were part of the upload.
                    if (files.size() > 0) {
                        ImageSelectHelper.onImagesUploaded();
                    }
                }
            }

        });
    }

    public QuestionPublishVM() {
        questionType = 2;
        questionBean = new ObservableField<>();
        title = new ObservableField<>();
        content = new ObservableField<>();
        selectedMedia = new ObservableArrayList<>();
        oldImages = new ArrayList<>();
        showDevice = new ObservableBoolean(true);
        invite = new ObservableBoolean();//默认不开启邀请
        appId = new ObservableLong();
        questionId = new ObservableLong(-1);
        //草稿箱数量
        int userId = 0;
        // Without a logged-in user, the draft count falls back to userId 0.
        if (user != null && user.get() != null) {
            userId = user.get().getUserId();
        }
        // Loads every matching draft row and takes the list size, and this query runs each time
        // the view model is constructed.
        draftCount = new ObservableInt(SQLite.select().from(DraftEntity.class)
                .where(DraftEntity_Table.userId
                        .eq((long) userId)).queryList().size());
    }

    public void toggleShowDevice() {
        showDevice.set(!showDevice.get());
    }

    public void openDraftList() {
        ActivityHelper.startActivity(QuestAnswerDraftListActivity.class);
    }

    public void checkAndPublish() {
        // An empty or null title stops here when showMessage reports it handled the failure.
        // Otherwise a second call with code 1 signals that the title check passed.
        if (showMessage(TextUtils.isEmpty(title.get()), "提问的问题标题不能为空！！", 0, 2)) {
            return;
        }
        showMessage(true, "", 1, 2);//验证通过
    }

    public ObservableLong getQuestionId() {
        return questionId;
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public ObservableBoolean getInvite() {
        return invite;
    }


    public ObservableBoolean getShowDevice() {
        return showDevice;
    }

    public ObservableField<QuestionBean> getQuestionBean() {
        return questionBean;
    }
}
