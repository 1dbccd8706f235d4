/*
 * Receives the image picker's result for the reply screen. A non-empty selection is added to the
 * activity's image adapter and the add-images panel is shown. An empty one hides that panel, and
 * cancelling changes nothing.
 */
package com.mitanor.market.ui.activity.upShare;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import picker.OnResultCallback;

import util.PictureFileHelper;

class ImagePickCallback implements OnResultCallback<LocalMedia> {
    private final UpResRemarkReplyActivity activity;

    ImagePickCallback(UpResRemarkReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result.size() > 0) {
            PictureFileHelper.addImages(activity.getHostActivity(), activity.imagePart.getImageAdapter(), result);
            activity.getViewBinding().partAddImgs.getRoot().setVisibility(View.VISIBLE);
        } else {
            activity.getViewBinding().partAddImgs.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {
    }
}
