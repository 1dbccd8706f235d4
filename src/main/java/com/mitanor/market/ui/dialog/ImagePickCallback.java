/*
 * Receives the images chosen in the picker and turns each local file into a multipart "images[]"
 * part. It uploads these through the fragment's repository while a loading dialog is shown, and
 * hands the reply to an ImageUploadResultCallback. A null or empty selection hides the image area
 * instead of uploading.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.ListSelectionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImagePickCallback implements ListSelectionCallback<LocalMedia> {
    public final DiscussionPostsShareNormalBottomDialogFragment fragment;

    public ImagePickCallback(DiscussionPostsShareNormalBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void accept(ArrayList<LocalMedia> albums) {
        if (albums == null || albums.size() == 0) {
            fragment.binding.iPostsAddImgs.getRoot().setVisibility(View.GONE);
            return;
        }
        // 每次都上传
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int j = 0; j < albums.size(); j++) {
            LocalMedia localMedia = albums.get(j);
            String imagePath = localMedia.getAvailablePath();
            if (!imagePath.toLowerCase().startsWith("https://") && !imagePath.toLowerCase().startsWith("http://")) {
                String path = localMedia.getAvailablePath();
                File file = new File(path);
                parts.add(MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        MaterialDialog dialog = fragment.createLoadingDialog("正在上传图片，请稍等...");
        dialog.show();
        // The result callback receives the whole albums list, not just the uploaded parts, for its
        // adapter refresh and count.
        fragment.repo.uploadImages("post", parts, new ImageUploadResultCallback(this, dialog, albums));
    }

    @Override
    public void onCancel() {

    }
}
