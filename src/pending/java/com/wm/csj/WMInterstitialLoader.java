/*
 * Bridges a WM SDK interstitial ad into a mediation custom loader. load keeps the application
 * context and switches to the thread pool. loadAdWithSlot copies the mute flag and accepted size
 * from the AdSlot. loadInterstitialAd either loads at once or first initializes the shared SDK
 * through a ConfigInitCallback that resumes with doLoadAd. The loader is its own
 * XAdInterstitialListener, so SDK events return through the callbacks below and become callLoad
 * and callInterstitial calls. wmAdInterstitial and wmiInitCallback are touched from pool, UI and
 * SDK callback threads, and onDestroy clears both.
 */
package com.wm.csj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdInterstitial;
import com.talnobex.common.Ilistener.XAdInterstitialListener;
import com.talnobex.common.bean.WMAdSlot;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;
import adapter.WmSdkInitializer;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 插屏
 */
public class WMInterstitialLoader extends MediationCustomInterstitialLoader implements XAdInterstitialListener {

    private static final String TAG = WMInterstitialLoader.class.getSimpleName();
    private Context applicationContext;
    /**
     * Created in doLoadAd and read by the readiness, show, bid and load-success paths; it is set
     * to null on the UI thread by destroyInterstitial.
     */
    private WMAdInterstitial wmAdInterstitial;//wm广告的对象
    /**
     * Holds only the latest pending init callback; ConfigInitCallback compares itself with this
     * field so that a replaced or cleared callback does not start a load.
     */
    private ConfigInitCallback wmiInitCallback;
    /**
     * Sizes of zero or less are left out of the slot built in doLoadAd.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Overwritten by loadAdWithSlot when the AdSlot carries a mediation slot; otherwise it keeps
     * its previous value.
     */
    public boolean isMuted = true;//默认静音

    public boolean isClientBidding() {
        // 1 为客户竞价
        return getBiddingType() == 1;
    }

    private MediationConstant.AdIsReadyStatus getReadyStatus() {
        // Before a load or after destroy, the ad object is null and the status is AD_IS_NOT_READY.
        boolean isReady = wmAdInterstitial != null && wmAdInterstitial.isReady();
        return isReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness is computed on the pool and awaited for at most 500 ms. A timeout,
        // interruption or error falls through to AD_IS_NOT_READY, so a slow SDK makes the ad look
        // not ready instead of blocking the caller longer.
        Future<MediationConstant.AdIsReadyStatus> adIsReadyStatusFuture = ThreadUtils.runOnThreadPool(() -> getReadyStatus());
        MediationConstant.AdIsReadyStatus adIsReadyStatus;
        try {
            adIsReadyStatus = adIsReadyStatusFuture.get(500L, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!jtSfbezDpoejujpo!gbjm-") + e);
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context,
                     AdSlot adSlot,
                     MediationCustomServiceConfig serviceConfig) {

        AdapterLogUtils.release_d(TAG, StringDecoder.decode("joufstujujbm!mpbejoh-jtDmjfouCjeejoh!") + isClientBidding());

        // A null context fails the load immediately on the caller's thread, before any pool work
        // is scheduled.
        if (context == null) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("joufstujujbm!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            return;
        }
        // The application context, not the passed one, is kept and later used for SDK
        // initialization in loadInterstitialAd.
        applicationContext = context.getApplicationContext();

        // load returns before the request starts; adSlot and serviceConfig are captured by the
        // lambda.
        ThreadUtils.runOnThreadPool(() -> {
            loadAdWithSlot(adSlot, serviceConfig);
        });
    }

    private void loadAdWithSlot(AdSlot adSlot,
                                MediationCustomServiceConfig serviceConfig) {
        try {
            // Without a mediation slot, isMuted keeps whatever value it already had.
            if (adSlot.getMediationAdSlot() != null) {
                isMuted = adSlot.getMediationAdSlot().isMuted();
            }

            adWidth = adSlot.getImgAcceptedWidth();
            adHeight = adSlot.getImgAcceptedHeight();

            AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!beTmpuTj{f!") + adWidth + StringDecoder.decode("!y!") + adHeight + StringDecoder.decode("-jtNvufe!") + isMuted);
            loadInterstitialAd(serviceConfig);
        } catch (Throwable e) {
            // Any error here, including a null adSlot, becomes a load failure carrying the
            // exception message, which may be null.
            AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
        }
    }

    /**
     * 在主线程操作的事情
     */
    private void showInterstitial(Activity activity) {
        try {
            // Reached on the UI thread from showAd; a failure is only logged, so no show or close
            // callback follows.
            wmAdInterstitial.show(activity);
        } catch (Throwable e) {
            // regard as ad cache，show can be failed.
            // just print the exception here, don't callback developer
            AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!tipx!gbjm-") + e);
        }
    }

    public void loadInterstitialAd(MediationCustomServiceConfig serviceConfig) {

        // With an initialized SDK the ad loads on this pool thread; otherwise loading waits for
        // ConfigInitCallback.onSuccess.
        if (WmSdkInitializer.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!jt!sfbez"));
            doLoadAd(serviceConfig);
        } else {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!joju///"));
            // need to initialize in load of interstitial
            wmiInitCallback = new ConfigInitCallback(serviceConfig);
            // Initialization here uses the adapter's app token and key constants instead of the
            // service config, and passes no extra map.
            WmSdkInitializer.getInstance().initSdk(StringDecoder.decode("XNJoufstujujbmMpbefs"), applicationContext, WMGMAdapterConstant.appToken, WMGMAdapterConstant.appKey, null, wmiInitCallback);
        }
    }

    /**
     * 加载插屏广告
     */
    public void doLoadAd(MediationCustomServiceConfig serviceConfig) {

        try {
            // Clearing the pending callback means a later success from an older init request sees
            // a mismatch and returns without loading again.
            wmiInitCallback = null;
            String slotId = serviceConfig.getADNNetworkSlotId();
            // A null or empty slot id fails the load without creating an ad object.
            if (TextUtils.isEmpty(slotId)) {
                AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-tmpuJe!jt!ovmm"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("tmpuJe!jt!ovmm"));
                return;
            }
            WMAdSlot.Builder wmSlotBuilder = new WMAdSlot.Builder().setSlotId(slotId).setMuted(isMuted);
            if (adWidth > 0 && adHeight > 0) {
                wmSlotBuilder.setAdSize(adWidth, adHeight);
            }
            // Passing this as the listener routes the SDK's results into onAdRequest, onNoAd and
            // the display callbacks below.
            wmAdInterstitial = new WMAdInterstitial(wmSlotBuilder.builder(), this);
            wmAdInterstitial.load();
        } catch (Throwable e) {
            AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-fssps!") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("fssps!") + e);
        }
    }

    @Override
    public void showAd(Activity activity) {

        // Readiness is checked with the same wait of up to 500 ms; a not-ready ad is logged and
        // nothing is reported back to the mediation layer.
        if (isReadyCondition() == MediationConstant.AdIsReadyStatus.AD_IS_READY) {
            ThreadUtils.runOnUIThreadByThreadPool(() -> showInterstitial(activity));
        } else {
            AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!tipx!gbjm-be!jt!opu!sfbez\""));
        }
    }

    @Override
    public void onAdRequest() {

        AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!poBeSfrvftu"));
        // onAdRequest is treated as load success. Under client bidding the price is read from
        // getECPM at this moment, so an eCPM of 12.0 is reported as 12.0. A null ad object, for
        // example after destroy, turns the event into a load failure.
        if (wmAdInterstitial != null) {
            try {
                if (isClientBidding()) {
                    double ecpm = wmAdInterstitial.getECPM();
                    AdapterLogUtils.release_d(TAG, StringDecoder.decode("joufstujujbm!mpbe!tvddftt!") + ecpm);
                    callLoadSuccess(ecpm < 0 ? 0 : ecpm);//竞价返回的价格，负值按0处理
                } else {
                    AdapterLogUtils.release_d(TAG, StringDecoder.decode("joufstujujbm!mpbe!tvddftt"));
                    callLoadSuccess();//非竞价
                }

            } catch (Throwable e) {
                AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-") + e);
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
            }
        } else {
            AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!mpbe!gbjm-xnBeJoufstujujbm!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("XNBeJoufstujujbm!jt!ovmm"));
        }

    }

    /**
     * Download results are only logged; load success was already reported from onAdRequest.
     */
    @Override
    public void onAdDownloadSuccess() {
        AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!poBeEpxompbeTvddftt"));
    }

    @Override
    public void onAdDownloadFail(String msg) {
        AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!poBeEpxompbeGbjm-") + msg);
    }

    @Override
    public void onNoAd(String s) {
        AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!poOpBe-") + s);
        // No fill is reported as a load failure carrying the SDK's message.
        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, s);

    }

    @Override
    public void onExposure() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!poFyqptvsf"));
        //广告展示
        callInterstitialShow();
    }

    @Override
    public void onClick() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!poDmjdl"));
        //广告点击
        callInterstitialAdClick();
    }

    @Override
    public void onAdClose() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!poBeDmptf"));
        //广告关闭
        callInterstitialClosed();
    }

    @Override
    public void onExposureFailed(String msg) {
        AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!poFyqptvsfGbjmfe"));
        // An exposure failure is reported through callLoadFail with the load error code, not
        // through a show callback.
        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("joufstujujbm!fyqptvsfGbjmfe!") + msg);
    }

    //--------------------------------------清理资源----------------------------//

    /**
     * 在主线程销毁广告
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the init callback first stops a pending ConfigInitCallback from loading into a
        // destroyed loader; the ad itself is destroyed later on the UI thread.
        wmiInitCallback = null;
        ThreadUtils.runOnUIThread(() -> destroyInterstitial());
    }

    /**
     * 清理广告
     */
    private void destroyInterstitial() {
        try {
            if (wmAdInterstitial != null) {
                wmAdInterstitial.destroy();
                // After this, readiness checks, show and win notices all find no ad.
                wmAdInterstitial = null;
            }
        } catch (Throwable e) {
            AdapterLogUtils.w(TAG, StringDecoder.decode("joufstujujbm!eftuspz!gbjm-") + e);
        }
    }

    /**
     * 初始化回调
     */
    public class ConfigInitCallback implements WMAdSdk.IInitCallback {

        public MediationCustomServiceConfig config;

        public ConfigInitCallback(MediationCustomServiceConfig config) {
            this.config = config;
        }

        @Override
        public void onSuccess() {
            AdapterLogUtils.d(TAG, StringDecoder.decode("beo!joju!tvddftt!)mpbeQpqvqBe*"));
            // Stale callbacks stop here, whether they were replaced by a newer init or cleared by
            // doLoadAd or onDestroy.
            if (WMInterstitialLoader.this.wmiInitCallback != this) {
                return;
            }
            doLoadAd(config);
        }

        @Override
        public void onFail(String msg) {
            // Failure is forwarded without the staleness check, so a replaced or destroyed loader
            // can still receive callLoadFail.
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, msg);
        }
    }


    //------------------------------------竞价相关-----------------------------------//


    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        // The base class receives the bid result first; the SDK is then told only about wins.
        super.receiveBidResult(win, winPrice, loseReason, extra);
        try {
            if (win) {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("joufstujujbm!xpo!uijt!cje-qsjdf!jt!") + winPrice);
                //回传wm接口win notice:
                if (wmAdInterstitial != null) {
                    // A win is sent to the SDK with no extra info; a loss is only logged.
                    wmAdInterstitial.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("joufstujujbm!mptt!uijt!cje-sfbtpo!") + loseReason);
            }

        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("joufstujujbm!sfdfjwf!cje!sftvmu!gbjm-") + e);
        }
    }
}
