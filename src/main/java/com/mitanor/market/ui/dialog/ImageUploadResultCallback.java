/*
 * Completes the multi-image upload started by ImagePickCallback. It closes the loading dialog and
 * toasts the response message. On success it refreshes the fragment's image adapter with the
 * picked albums, shows the image area with the selection count out of 3, and appends the returned
 * URLs to imageList. An API error only dismisses the dialog and asks for a new upload.
 */
package com.mitanor.market.ui.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.utils.PictureSelectUtils;

import app.http.callback.ApiSubscriber;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadResultCallback extends ApiSubscriber<List<ImageUrl>> {
    public final ImagePickCallback picker;
    public final MaterialDialog dialog;
    /**
     * Raw list of the picked LocalMedia items, including remote ones that were not uploaded, so
     * the count shown reflects the whole selection.
     */
    public final ArrayList list;

    public ImageUploadResultCallback(ImagePickCallback imagePickCallback, MaterialDialog dialog, ArrayList albums) {
        this.picker = imagePickCallback;
        this.dialog = dialog;
        this.list = albums;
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
            PictureSelectUtils.refreshImageAdapter(picker.fragment.activity, picker.fragment.imageAdapter, list);
            picker.fragment.binding.iPostsAddImgs.getRoot().setVisibility(View.VISIBLE);
            picker.fragment.binding.iPostsAddImgs.rvImgs.setVisibility(View.VISIBLE);
            picker.fragment.binding.tvImageDesc.setText("已选" + list.size() + "/3张");
            picker.fragment.binding.tvImageDesc.setVisibility(View.VISIBLE);
            dialog.dismiss();
            picker.fragment.imageList.addAll(data.getData());
        }
    }
}
