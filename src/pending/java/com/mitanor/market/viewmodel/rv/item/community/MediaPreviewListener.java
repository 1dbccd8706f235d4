/*
 * Implements MediaItemCallback with an empty page-selection hook and an intercept check that
 * always declines, keeping the preview item it was built with.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import callback.MediaItemCallback;

public class MediaPreviewListener implements MediaItemCallback {

    private final ItemRichImagePreview preview;

    public MediaPreviewListener(ItemRichImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public boolean onIntercept(Context context, LocalMedia media) {
        // Gives false for every context and media, null included, since neither is read.
        return false;
    }

}
