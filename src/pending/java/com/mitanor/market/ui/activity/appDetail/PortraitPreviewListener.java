package com.mitanor.market.ui.activity.appDetail;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import preview.MediaSelectionListener;

/**
 * Preview callbacks with no custom behaviour: handleMedia returns false and position changes are
 * ignored.
 */
public class PortraitPreviewListener implements MediaSelectionListener {
    private final PortraitGalleryAdapter adapter;

    public PortraitPreviewListener(PortraitGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMedia(Context context, LocalMedia media) {
        return false;
    }

    @Override
    public void onPositionChanged(int position) {
    }
}
