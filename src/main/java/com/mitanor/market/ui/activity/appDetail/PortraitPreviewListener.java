/*
 * Preview callback for the portrait gallery. test returns false for any media, and onSelect is
 * empty.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;

public class PortraitPreviewListener implements MediaFilter {
    private final PortraitGalleryAdapter adapter;

    public PortraitPreviewListener(PortraitGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean test(Context context, LocalMedia media) {
        return false;
    }

    @Override
    public void onSelect(int position) {
    }
}
