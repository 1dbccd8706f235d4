/*
 * Reuses the post detail screen logic from PostsDetailsVM for a single answer. It swaps in a
 * CommunityRepo, loads the answer by postsId through the shared response handler, and uploads
 * picked images as one multipart request. Upload results reach the caller only through the
 * callback, and the progress dialog is dismissed on every outcome.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.source.CommunityRepo;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 回答详情
 */
public class AnswerDetailVM extends PostsDetailsVM {
    public AnswerDetailVM() {
        repository = new CommunityRepo();
    }

    /**
     * Differs from the parent only in the endpoint and the not-found message passed to
     * handlePostsResponse. On an error the loading indicator is hidden here, because the shared
     * handler is not reached.
     */
    @Override
    public void loadPostsDetail(ResultCallback<CommunityPosts> callback) {
        repository.getAnswerDetails(postsId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
                hideLoading();
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> respond) {
                super.onData(respond);
                handlePostsResponse(respond, callback, "该回答不存在!");
            }
        });
    }

    /**
     * Each picked file becomes one form part under the repeated field name images[], with the
     * file's own name. Three images therefore give three images[] parts in one request.
     */
    public void uploadImages(String s, List<LocalMedia> imgLocalMediaList, MaterialDialog dialog, ResultCallback<List<ImageUrl>> callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia media : imgLocalMediaList) {
            String path = media.getAvailablePath();
            File file = new File(path);
            // create RequesBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("images[]", file.getName(), requestFile);
            parts.add(body);
        }
        repository.uploadImages(s, parts, new ApiSubscriber<List<ImageUrl>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dialog.dismiss();
                ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
            }

            @Override
            public void onData(BaseResponse<List<ImageUrl>> respond) {
                super.onData(respond);
                // The dialog is dismissed before the result is checked, so it closes on both
                // success and failure. The callback runs only on success.
                dialog.dismiss();
                ToastHelper.showIfNotEmpty(respond.getMsg());
                if (respond.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(respond.getData());
                    }
                }
            }
        });
    }
}
