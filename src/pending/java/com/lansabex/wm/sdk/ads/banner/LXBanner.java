/*
 * Wraps BannerAdImpl behind a public banner API. The constructor builds the implementation with
 * the listener wrapped in BannerEventListenerWrapper. Every other method forwards to mBanner only
 * after checking it for null, and getECPM reports -1 when it is null.
 */
package com.lansabex.wm.sdk.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.lansabex.wm.sdk.ads.AbstractAD;
import com.lansabex.wm.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lansabex.wm.sdk.ads.compliance.LXApkInfoCallBack;
import com.lansabex.wm.sdk.core.download.DownloadConfirmListenerWrapper;
import com.lansabex.wm.sdk.impl.banner.BannerAdImpl;
import com.lansabex.wm.sdk.impl.banner.BannerEventListenerWrapper;

/**
 * banner 广告
 */
public class LXBanner extends AbstractAD {

    /**
     * Kept as given; the implementation only receives the wrapper built around this same listener.
     */
    public LXBannerEventListener mListener;
    public BannerAdImpl mBanner;

    /**
     * 构造对象
     *
     * @param activity   activity
     * @param APId       广告 id
     * @param fetchDelay 间隔时间
     * @param container  容器
     * @param adListener listener
     */
    public LXBanner(Activity activity, String APId, int fetchDelay, ViewGroup container, LXBannerEventListener adListener) {
        mListener = adListener;
        mBanner = new BannerAdImpl(activity, APId, fetchDelay, container, new BannerEventListenerWrapper(adListener));
    }

    /**
     * 构造对象
     *
     * @param activity   activity
     * @param APId       广告 id
     * @param container  容器
     * @param adListener listener
     */
    public LXBanner(Activity activity, String APId, ViewGroup container, LXBannerEventListener adListener) {
        // Uses a fetchDelay of 30, passed unchanged to BannerAdImpl.
        this(activity, APId, 30, container, adListener);
    }

    /**
     * 销毁对象
     */
    public void destroy() {
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    @Override
    public void fetchApkDownloadInfo(LXApkInfoCallBack callBack) {
        // The parent's handling of callBack runs first. Then this object itself is handed to the
        // implementation, so whatever the parent records is in place before the implementation can
        // report back through this object.
        super.fetchApkDownloadInfo(callBack);
        if (mBanner != null) {
            mBanner.fetchApkDownloadInfo(this);
        }
    }

    /**
     * 获取 ECPM
     *
     * @return int
     */
    @Override
    public int getECPM() {
        if (mBanner == null) {
            // -1 stands for "no implementation" here rather than a real bid value.
            return -1;
        }
        return mBanner.getECPM();
    }

    /**
     * 加载 banner 广告信息
     */
    public void loadAD() {
        if (mBanner != null) {
            mBanner.loadAD();
        }
    }

    @Override
    public void setBidFloor(int fieldPrice) {
        if (mBanner != null) {
            mBanner.setBidFloor(fieldPrice);
        }
    }

    @Override
    public void setDownloadConfirmListener(LXApkDownloadConfirmListener confirmListener) {
        if (mBanner != null) {
            // Each call creates a new wrapper, adapting the public listener type to the type the
            // implementation takes.
            mBanner.setDownloadConfirmListener(new DownloadConfirmListenerWrapper(confirmListener));
        }
    }

    /**
     * 设置下载策略
     *
     * @param PolicyStatus 策略
     */
    public void setDownloadConfirmStatus(int PolicyStatus) {
        if (mBanner != null) {
            mBanner.setDownloadConfirmStatus(PolicyStatus);
        }
    }

    /**
     * @param width 宽
     * @param height 高
     */
    public void setExpressViewSize(int width, int height) {
        if (mBanner != null) {
            mBanner.setExpressViewSize(width, height);
        }
    }
}
