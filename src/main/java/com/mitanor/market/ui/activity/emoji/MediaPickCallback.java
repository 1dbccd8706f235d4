package com.mitanor.market.ui.activity.emoji;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import util.FileSizeUtils;

import java.util.ArrayList;

import app.callback2.ListSelectionCallback;

/**
 * Handles picked images: logs details of the first one, then uploads the whole batch.
 */
public class MediaPickCallback implements ListSelectionCallback<LocalMedia> {
    public final EmoticonAdapter adapter;

    public MediaPickCallback(final EmoticonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(ArrayList<LocalMedia> uris) {
        // Throws if the picker returns an empty list. Only this first item is logged, but every
        // item is uploaded.
        LocalMedia media = uris.get(0);

        Log.e(adapter.getLogTag(), "文件格式: " + media.llliI());
        Log.e(adapter.getLogTag(), "文件名: " + media.I11li1());
        Log.e(adapter.getLogTag(), "是否压缩:" + media.LI丨丨l丨l());
        Log.e(adapter.getLogTag(), "压缩:" + media.ILL());
        Log.e(adapter.getLogTag(), "初始路径:" + media.lI丨II());
        Log.e(adapter.getLogTag(), "绝对路径:" + media.L11丨丨丨1());
        Log.e(adapter.getLogTag(), "是否裁剪:" + media.il丨l丨());
        Log.e(adapter.getLogTag(), "裁剪路径:" + media.lI丨lii());
        Log.e(adapter.getLogTag(), "是否开启原图:" + media.IIi丨丨I());
        Log.e(adapter.getLogTag(), "原图路径:" + media.丨丨丨1丨());
        Log.e(adapter.getLogTag(), "沙盒路径:" + media.丨丨LLlI1());
        Log.e(adapter.getLogTag(), "水印路径:" + media.l1IIi1丨());
        Log.e(adapter.getLogTag(), "视频缩略图:" + media.llI());
        Log.e(adapter.getLogTag(), "原始宽高: " + media.L丨1l() + "x" + media.丨lL());
        Log.e(adapter.getLogTag(), "裁剪宽高: " + media.lIi丨I() + "x" + media.Ll丨1());
        Log.e(adapter.getLogTag(), "文件大小: " + FileSizeUtils.formatFileSize(media.丨丨()));
        // The refresh runs before the upload begins; new items are added later by
        // AddEmoticonCallback.
        adapter.activity.refreshEmoticons();
        adapter.activity.getViewModel().prepareAndUploadImages(uris, new UploadCallback(this));
    }

    /**
     * Cancelling leaves the grid and the selection unchanged.
     */
    @Override
    public void onCancel() {

    }
}
