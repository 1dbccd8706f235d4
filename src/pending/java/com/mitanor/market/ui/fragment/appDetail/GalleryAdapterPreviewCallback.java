package com.mitanor.market.ui.fragment.appDetail;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import media.MediaItemCallback;

public class GalleryAdapterPreviewCallback implements MediaItemCallback {
    public final GalleryAdapter adapter;

    public GalleryAdapterPreviewCallback(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPreviewChanged(int position) {
    }

    @Override
    public boolean onIntercept(Context context, LocalMedia media) {
        return false;
    }
}
