package com.mitanor.market.ui.activity.other;

import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import picker.MediaPickCallback;

import java.util.ArrayList;

/**
 * Hands picked images to PictureUtils with the image part's adapter. A cancelled pick changes
 * nothing.
 */
public class MediaSelectCallback implements MediaPickCallback<LocalMedia> {
    private final AppRemarkPublishActivity activity;

    public MediaSelectCallback(AppRemarkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> localMedias) {
        PictureSelectUtils.refreshImageAdapter(activity, AppRemarkPublishActivity.getImagePart(activity).getAdapter(), localMedias);
    }

    @Override
    public void onCancel() {
    }
}
