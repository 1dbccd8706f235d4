/*
 * Wraps InterstitialAdImpl behind a public interstitial API, forwarding load, show, close,
 * destroy, bid floor and option calls after a null check. The given listener is wrapped once and
 * the wrapper is kept in mListener, so a media listener can be attached to it later through
 * setMediaListener. A null activity leaves both fields null, which turns every call into a no-op
 * and makes getECPM return -1.
 */
package com.lansabex.wm.sdk.ads.interstitial;

import android.app.Activity;

import com.lansabex.wm.sdk.ads.AbstractAD;
import com.lansabex.wm.sdk.ads.comm.LXADOption;
import com.lansabex.wm.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lansabex.wm.sdk.ads.compliance.LXApkInfoCallBack;
import com.lansabex.wm.sdk.core.download.DownloadConfirmListenerWrapper;
import com.lansabex.wm.sdk.impl.config.ADOptionWrapper;
import com.lansabex.wm.sdk.impl.interstitial.InterstitialAdImpl;
import com.lansabex.wm.sdk.impl.interstitial.InterstitialEventListenerWrapper;

/**
 * 插屏
 */
public class LXInterstitial extends AbstractAD {
    public InterstitialAdImpl mInterstitial;
    public InterstitialEventListenerWrapper mListener;

    public LXInterstitial(Activity mActivity, String APId, LXInterstitialEventListener mListener) {
        // Returning here skips both assignments without throwing, so the caller gets an object
        // whose calls all do nothing.
        if (mActivity == null) {
            return;
        }
        // The same wrapper instance goes to the implementation and into the field, so a media
        // listener added later reaches the listener the implementation already holds.
        this.mListener = new InterstitialEventListenerWrapper(mListener);
        mInterstitial = new InterstitialAdImpl(mActivity, APId, this.mListener);
    }

    /**
     * 关闭插屏
     */
    public void close() {
        if (mInterstitial != null) {
            mInterstitial.close();
        }
    }

    /**
     * 销毁对象
     */
    public void destroy() {
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
    }

    @Override
    public void fetchApkDownloadInfo(LXApkInfoCallBack callBack) {
        // The parent's handling of callBack runs before this object is handed to the
        // implementation as the receiver of the download info.
        super.fetchApkDownloadInfo(callBack);
        if (mInterstitial != null) {
            mInterstitial.fetchApkDownloadInfo(this);
        }
    }

    /**
     * 获取 ECPM
     *
     * @return int
     */
    @Override
    public int getECPM() {
        if (mInterstitial == null) {
            // -1 marks a missing implementation, for example after construction with a null
            // activity.
            return -1;
        }
        return mInterstitial.getECPM();
    }

    /**
     * 加载 插屏 广告信息
     */
    public void loadAD() {
        if (mInterstitial != null) {
            mInterstitial.loadAD();
        }
    }

    /**
     * 展示插屏广告
     */
    public void showAD() {
        if (mInterstitial != null) {
            mInterstitial.showAD();
        }
    }

    /**
     * 展示插屏广告
     *
     * @param mActivity  activity
     */
    public void showAD(Activity mActivity) {
        // Same as showAD(), but passes the given activity on to the implementation.
        if (mInterstitial != null) {
            mInterstitial.showAD(mActivity);
        }
    }

    @Override
    public void setBidFloor(int fieldPrice) {
        if (mInterstitial != null) {
            mInterstitial.setBidFloor(fieldPrice);
        }
    }

    /**
     * 设置插屏广告展示本身相关设置
     *
     * @param ADOption 插屏广告选择参数
     */
    public void setADOption(LXADOption ADOption) {
        if (mInterstitial != null) {
            // Each call wraps the option in a new ADOptionWrapper.
            mInterstitial.setADOption(new ADOptionWrapper(ADOption));
        }
    }

    @Override
    public void setDownloadConfirmListener(LXApkDownloadConfirmListener confirmListener) {
        if (mInterstitial != null) {
            mInterstitial.setDownloadConfirmListener(new DownloadConfirmListenerWrapper(confirmListener));
        }
    }

    /**
     * 设置媒体监听
     *
     * @param mediaListener 媒体监听
     */
    public void setMediaListener(LXInterstitialMediaListener mediaListener) {
        // The wrapper is null only when the constructor returned early on a null activity; the
        // media listener is then dropped.
        if (mListener != null) {
            mListener.setMediaListener(mediaListener);
        }
    }
}
