/*
 * Receives the pictures chosen from the add tile, logs details of the first one and shows the
 * loading view. It then hands the whole list to the view model for upload, with an UploadCallback
 * to carry on the chain. Cancelling the picker changes nothing.
 */
package com.mitanor.market.ui.activity.emoji;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import app.util.FileUtils;

import java.util.ArrayList;

import app.callback2.ListSelectionCallback;

public class MediaPickCallback implements ListSelectionCallback<LocalMedia> {
    public final EmoticonAdapter adapter;

    public MediaPickCallback(final EmoticonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(ArrayList<LocalMedia> uris) {
        // Only the first picked item is logged; the upload still gets every item. An empty list
        // would throw IndexOutOfBoundsException here.
        LocalMedia media = uris.get(0);

        Log.e(adapter.getLogTag(), "文件格式: " + media.getMimeType());
        Log.e(adapter.getLogTag(), "文件名: " + media.getFileName());
        Log.e(adapter.getLogTag(), "是否压缩:" + media.isCompressed());
        Log.e(adapter.getLogTag(), "压缩:" + media.getCompressPath());
        Log.e(adapter.getLogTag(), "初始路径:" + media.getPath());
        Log.e(adapter.getLogTag(), "绝对路径:" + media.getRealPath());
        Log.e(adapter.getLogTag(), "是否裁剪:" + media.isCut());
        Log.e(adapter.getLogTag(), "裁剪路径:" + media.getCutPath());
        Log.e(adapter.getLogTag(), "是否开启原图:" + media.isOriginal());
        Log.e(adapter.getLogTag(), "原图路径:" + media.getOriginalPath());
        Log.e(adapter.getLogTag(), "沙盒路径:" + media.getSandboxPath());
        Log.e(adapter.getLogTag(), "水印路径:" + media.getWatermarkPath());
        Log.e(adapter.getLogTag(), "视频缩略图:" + media.getVideoThumbnailPath());
        Log.e(adapter.getLogTag(), "原始宽高: " + media.getWidth() + "x" + media.getHeight());
        Log.e(adapter.getLogTag(), "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
        Log.e(adapter.getLogTag(), "文件大小: " + FileUtils.formatFileSize(media.getSize()));
        // Loading is shown before the upload starts. UploadCallback hides it through the view
        // model if the upload fails.
        adapter.activity.showLoading();
        adapter.activity.getViewModel().prepareAndUploadImages(uris, new UploadCallback(this));
    }

    /**
     * There is nothing to undo here, since loading is shown only after a pick arrives.
     */
    @Override
    public void onCancel() {

    }
}
