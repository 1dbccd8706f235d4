package com.mitanor.market.ui.activity.other;

import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import listener.OnResultCallback;

import java.util.ArrayList;

/**
 * Passes picked images to PictureUtils with the activity's image adapter; cancelling the picker
 * changes nothing.
 */
public class ImageSelectCallback implements OnResultCallback<LocalMedia> {
    private final AppRemarkPublishActivity activity;

    public ImageSelectCallback(AppRemarkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        PictureSelectUtils.refreshImageAdapter(activity, activity.imagePart.getImageAdapter(), result);
    }

    @Override
    public void onCancel() {

    }
}
