package com.mitanor.market.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

/**
 * Preview callback that leaves long-press download to the preview and ignores deletes; the adapter
 * argument is not kept.
 */
public class RichSinglePictureCallback implements OnExternalPreviewEventListener {

    public RichSinglePictureCallback(RichSinglePictureAdapter mRichSinglePictureAdapter) {
    }

    @Override
    public boolean onLongPressDownload(Context context, LocalMedia currentMkeMedia) {
        return false;
    }

    @Override
    public void onPreviewDelete(int selectedCount) {

    }
}
