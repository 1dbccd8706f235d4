/*
 * Hands the picture picker's selection for an AnswerPublishActivity to
 * ImageSelectHelper.applyResult, along with the activity and the image adapter from its image
 * part, so that helper updates the shown images; a cancelled pick changes nothing.
 */
package com.mitanor.market.ui.activity.question;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import picker.PictureResultCallback;

import util.ImageSelectHelper;

public class ImageSelectCallback implements PictureResultCallback<LocalMedia> {
    public final AnswerPublishActivity owner;

    public ImageSelectCallback(AnswerPublishActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ImageSelectHelper.applyResult(owner, owner.imagePart.getImageAdapter(), result);
    }

    @Override
    public void onCancel() {
    }
}
