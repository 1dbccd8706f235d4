/*
 * Passes the media list chosen in a list-selection dialog to PictureSelectUtils, which refreshes
 * the publish activity's image adapter with it.
 */
package com.mitanor.market.ui.activity.other;

import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.ListSelectionCallback;

import java.util.ArrayList;

public class MediaSelectCallback implements ListSelectionCallback<LocalMedia> {
    private final AppRemarkPublishActivity activity;

    public MediaSelectCallback(AppRemarkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList<LocalMedia> localMedias) {
        // The adapter is read from the activity's imagePart at call time, so the refresh goes to
        // whichever adapter that part currently holds.
        PictureSelectUtils.refreshImageAdapter(activity, activity.imagePart.getImageAdapter(), localMedias);
    }

    /**
     * Cancelling does nothing, so the adapter keeps its previous items.
     */
    @Override
    public void onCancel() {
    }
}
