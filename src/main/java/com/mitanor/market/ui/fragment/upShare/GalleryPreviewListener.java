/*
 * MediaFilter handed to the previewer each time a landscape gallery image is tapped; test answers
 * false for every media item and onSelect ignores the position.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;

public class GalleryPreviewListener implements MediaFilter {
    private final LandscapeGalleryAdapter adapter;

    public GalleryPreviewListener(LandscapeGalleryAdapter adapter) {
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
