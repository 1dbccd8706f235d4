/*
 * Receives media chosen in the picker for the remark publish screen and merges it, through
 * PictureFileHelper, into the image adapter of that activity's image part; a cancelled pick
 * changes nothing.
 */
package com.mitanor.market.ui.activity.upShare;

import picker.OnResultCallback;

import com.luck.picture.lib.entity.LocalMedia;

import helper.PictureFileHelper;

import java.util.ArrayList;

public class MediaSelectCallback implements OnResultCallback<LocalMedia> {
    private final UpResRemarkPublishActivity activity;

    public MediaSelectCallback(UpResRemarkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> dataList) {
        PictureFileHelper.mergeMedia(activity.getHostActivity(), activity.showImagePart.getImageAdapter(), dataList);
    }

    @Override
    public void onCancel() {

    }
}
