/*
 * Supplies the preview opened by GalleryAdapter with a MediaFilter that acts on nothing: onSelect
 * ignores the position, test answers false for every media item.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;

public class GalleryAdapterPreviewCallback implements MediaFilter {
    public final GalleryAdapter adapter;

    public GalleryAdapterPreviewCallback(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelect(int position) {
    }

    @Override
    public boolean test(Context context, LocalMedia media) {
        return false;
    }
}
