/*
 * Takes the media chosen in the picture picker and passes it, with the adapter from the question
 * publish activity's image part, to ImageSelectHelper.addImages.
 */
package com.mitanor.market.ui.activity.question;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import picker.PictureResultCallback;

import util.ImageSelectHelper;

class ImageResultCallback implements PictureResultCallback<LocalMedia> {
    private final QuestionPublishActivity activity;

    public ImageResultCallback(QuestionPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ImageSelectHelper.addImages(activity, activity.getImagePart().getImageAdapter(), result);
    }

    /**
     * Cancelling the picker does nothing, so the images already chosen stay as they are.
     */
    @Override
    public void onCancel() {

    }
}
