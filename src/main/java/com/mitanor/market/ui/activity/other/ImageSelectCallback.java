/*
 * Takes the media picker's result and passes the chosen LocalMedia list, together with the publish
 * activity's image adapter, to PictureSelectUtils so the activity's image list shows the
 * selection; cancelling changes nothing.
 */
package com.mitanor.market.ui.activity.other;

import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.ListSelectionCallback;

import java.util.ArrayList;

public class ImageSelectCallback implements ListSelectionCallback<LocalMedia> {
    private final AppRemarkPublishActivity activity;

    public ImageSelectCallback(AppRemarkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList<LocalMedia> result) {
        // The adapter is read from the activity each time a result arrives.
        PictureSelectUtils.refreshImageAdapter(activity, activity.imagePart.getImageAdapter(), result);
    }

    @Override
    public void onCancel() {

    }
}
