/*
 * Bridges raw apk download info from the handler interface to a public callback. downloadApkInfo
 * parses the JSON into LXApkInfo and passes it to whichever callback fetchApkDownloadInfo stored
 * last.
 */
package com.lansabex.wm.sdk.ads.compliance;

import com.lansabex.wm.sdk.core.compliance.ApkDownloadInfoHandler;

/**
 * 下载合规化接口
 */
public abstract class ApkDownloadCompliance implements ApkDownloadInfoHandler {
    public LXApkInfoCallBack mCallback;

    @Override
    public void downloadApkInfo(String apkInfoJson) {
        // 回调 jsonToObject ApkInfo
        LXApkInfo apkInfo = LXApkInfo.jsonToObject(apkInfoJson);
        // The JSON is parsed even when no callback is set; in that case the result is dropped.
        if (mCallback != null) {
            mCallback.onApkInfo(apkInfo);
        }
    }

    /**
     * 获取 apk 下载信息
     *
     * @param callback 回调
     */
    public void fetchApkDownloadInfo(LXApkInfoCallBack callback) {
        // Replaces any earlier callback, so only the most recent one receives later info.
        mCallback = callback;
    }

    /**
     * 设置监听
     *
     * @param LXApkDownloadConfirmListener 下载监听
     */
    public abstract void setDownloadConfirmListener(LXApkDownloadConfirmListener LXApkDownloadConfirmListener);
}
