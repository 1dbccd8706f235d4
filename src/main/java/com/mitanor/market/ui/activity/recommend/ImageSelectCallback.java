/*
 * Passes the media chosen in the picker, with the activity's image adapter, to
 * PictureSelectUtils.refreshImageAdapter so the activity's image list shows the new selection.
 */
package com.mitanor.market.ui.activity.recommend;

import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.ListSelectionCallback;

import java.util.ArrayList;

public class ImageSelectCallback implements ListSelectionCallback<LocalMedia> {
    private final RecommendPublishActivity activity;

    public ImageSelectCallback(RecommendPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList<LocalMedia> medias) {
        PictureSelectUtils.refreshImageAdapter(activity,
                activity.imagePart.getImageAdapter(),
                medias);
    }

    /**
     * Cancelling does nothing, so the images already shown stay as they were.
     */
    @Override
    public void onCancel() {

    }
}
