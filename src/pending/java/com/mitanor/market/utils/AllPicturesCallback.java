package com.mitanor.market.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import listener.MediaItemCallback;

/**
 * Preview callback that never intercepts a selection and ignores selection changes; the adapter
 * argument is not kept.
 */
public class AllPicturesCallback implements MediaItemCallback {

    public AllPicturesCallback(AllPicturesAdapter adapter) {
    }

    @Override
    public boolean onInterceptSelect(Context context, LocalMedia currentMkeMedia) {
        return false;
    }

    @Override
    public void onItemSelected(int selectedCount) {

    }
}
