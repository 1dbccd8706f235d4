/*
 * MediaFilter given to the previewer on each portrait gallery tap; it keeps its adapter, answers
 * false from test for any media item and does nothing in onSelect.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;

public class PortraitGalleryPreviewListener implements MediaFilter {
    private final PortraitGalleryAdapter adapter;

    public PortraitGalleryPreviewListener(PortraitGalleryAdapter adapter) {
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
