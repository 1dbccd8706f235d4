/*
 * Handles the upload of a single replacement image. The loading dialog is dismissed on both error
 * and response, and the response message is toasted. On success the first returned URL replaces
 * the entry at the fragment's editImageIndex in imageList.
 */
package com.mitanor.market.ui.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ImageUrl;

import app.http.callback.ApiSubscriber;
import app.util.ToastHelper;

import java.util.List;

public class ImageUploadCallback extends ApiSubscriber<List<ImageUrl>> {
    public final DiscussionPostsShareNormalBottomDialogFragment fragment;
    public final MaterialDialog dialog;

    public ImageUploadCallback(DiscussionPostsShareNormalBottomDialogFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiException ex) {
        super.onError(ex);
        dialog.dismiss();
        ToastHelper.showToast("上传失败，请重新上传！");
    }

    @Override
    public void onData(BaseResponse<List<ImageUrl>> data) {
        super.onData(data);
        dialog.dismiss();
        ToastHelper.showToast(data.getMsg());
        if (data.isSuccess()) {
            dialog.dismiss();
            // List.set needs editImageIndex within imageList's current size; only the first
            // element of the returned list is used.
            fragment.imageList.set(fragment.editImageIndex, data.getData().get(0));
        }
    }
}
