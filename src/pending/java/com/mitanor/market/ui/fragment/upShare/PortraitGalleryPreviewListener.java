package com.mitanor.market.ui.fragment.upShare;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import preview.MediaItemCallback;

/**
 * Preview callback for the portrait gallery: nothing is selectable and page changes do nothing.
 */
public class PortraitGalleryPreviewListener implements MediaItemCallback {
    private final PortraitGalleryAdapter adapter;

    public PortraitGalleryPreviewListener(PortraitGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isSelectable(Context context, LocalMedia media) {
        return false;
    }

    @Override
    public void onPageChanged(int position) {

    }
}
