/*
 * Custom init loader for a mediation network. initializeADN returns early once the base class
 * reports isInit; otherwise it runs doInitializeADN off the UI thread. doInitializeADN sets up
 * logging, reads app id and key from the config, and hands them with customExtra to the shared
 * WmSdkInitializer. Success reaches the mediation layer through callInitSuccess from the SDK
 * callback. Failures and thrown errors are only logged, so no failure signal is sent upward.
 */
package com.wm.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;
import adapter.WmSdkInitializer;

import java.util.Map;

/**
 * 初始化
 */
public class WMInitLoader extends MediationCustomInitLoader {

    public static final String TAG = WMInitLoader.class.getSimpleName();

    @Override
    public void initializeADN(Context context,
                              MediationCustomInitConfig config,
                              final Map<String, Object> customExtra) {

        AdapterLogUtils.release_d(TAG, StringDecoder.decode("jojujbmj{fBEO-") + Thread.currentThread().getName());
        // isInit comes from the base class; once it is true, repeated calls only log and return.
        if (isInit()) {
            AdapterLogUtils.d(TAG, StringDecoder.decode("xn!tel!jt!joju"));
            return;
        }

        // 在主线程时切换到线程池进行初始化

        if (ThreadUtils.isUIThread(StringDecoder.decode("jojujbmj{fBEO"))) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    doInitializeADN(context, config, customExtra);
                }
            });
        } else {
            doInitializeADN(context, config, customExtra);
        }

    }

    @Override
    public String getNetworkSdkVersion() {
        return WMGMAdapterConstant.NETWORK_SDK_VERSION;
    }

    public void doInitializeADN(Context context,
                                MediationCustomInitConfig initConfig,
                                Map<String, Object> customExtra) {
        // Catching Throwable keeps a bad config or a logging setup error from escaping into the
        // mediation SDK.
        try {
            AdapterLogUtils.initLog(context);

            String appId = initConfig.getAppId();
            String appKey = initConfig.getAppKey();
            initWMSDK(context, appId, appKey, customExtra);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("xn!beo!ep!joju!gbjm-") + e);
        }
    }

    public void initWMSDK(Context context,
                          String appId,
                          String appKey,
                          Map<String, Object> customExtra) {
        try {
            // The first argument names this caller to WmSdkInitializer, which also receives the
            // raw customExtra map unchanged.
            WmSdkInitializer.getInstance()
                    .initSdk(StringDecoder.decode("XNJojuMpbefs"), context, appId, appKey, customExtra, new WMAdSdk.IInitCallback() {
                @Override
                public void onSuccess() {
                    callInitSuccess();//初始化成功回调
                }

                // A failure is only logged; callInitSuccess is not called, so the mediation layer
                // gets no completion for this attempt.
                @Override
                public void onFail(String msg) {
                    AdapterLogUtils.e(TAG, msg);
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("xn!beo!joju!gbjm-") + e);
        }
    }

}
