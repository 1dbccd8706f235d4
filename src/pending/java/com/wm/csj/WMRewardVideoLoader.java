/*
 * Adapts a reward-video ad SDK (WMAdRewardVideo) to the mediation framework's custom reward-video
 * loader. The mediation layer calls load, showAd, isReadyCondition, receiveBidResult and
 * onDestroy, and the SDK's listener events are passed back through the base class's call* methods.
 * Loading runs on a thread pool: load keeps the application context, and loadWithSlot copies size,
 * orientation and mute from the AdSlot into fields. loadRewardVideoAd then either calls doLoadAd
 * at once or first initializes the SDK, and SdkInitCallback resumes the load. The wmiInitCallback
 * field decides which init callback may still start a load, and showing and destroying are posted
 * to the UI thread.
 */
package com.wm.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdRewardVideo;
import com.talnobex.common.Ilistener.XAdRewardVideoListener;
import com.talnobex.common.bean.WMAdSlot;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;
import adapter.WmSdkInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class WMRewardVideoLoader extends MediationCustomRewardVideoLoader implements XAdRewardVideoListener {

    private static final String TAG = WMRewardVideoLoader.class.getSimpleName();
    /**
     * adWidth, adHeight and mediaOrientation are written by loadWithSlot and read later by
     * doLoadAd, so they must be set before any load path reaches doLoadAd.
     */
    private int adWidth;
    private int adHeight;
    private int mediaOrientation;
    private Context applicationContext;
    /**
     * Created in doLoadAd and nulled by destroyAd; while it is null, isReadyCondition reports not
     * ready, onAdLoad reports a failure and receiveBidResult skips the win notice.
     */
    private WMAdRewardVideo wmAdRewardVideo;
    /**
     * Stays false unless the AdSlot carries a mediation ad slot, whose mute setting then
     * overwrites it.
     */
    public boolean isMuted = false;

    /**
     * Latest pending init callback. SdkInitCallback.onSuccess loads only if it is still this exact
     * object, so clearing or replacing the field turns an earlier callback's success into a no-op.
     */
    private SdkInitCallback wmiInitCallback;


    /**
     * Nulling the reference after destroy makes later readiness checks return not ready; any
     * failure is only logged.
     */
    private void destroyAd() {
        try {
            if (wmAdRewardVideo != null) {
                wmAdRewardVideo.destroy();
                wmAdRewardVideo = null;
            }
        } catch (Throwable e) {
            AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!eftuspz!gbjm-")+e);
        }
    }

    /**
     * No null check: if the ad is already gone, the exception is caught and logged, and mediation
     * gets no error callback.
     */
    private void showRewardVideo(Activity activity) {
        try {
            wmAdRewardVideo.show(activity);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!tipx!gbjm-")+e);
        }
    }


    /**
     * Any exception here, including one thrown from loadRewardVideoAd, becomes a LOAD_ERROR load
     * failure.
     */
    private void loadWithSlot(AdSlot slot, MediationCustomServiceConfig config) {
        try {

            // Without a mediation ad slot, isMuted keeps its previous value.
            if (slot.getMediationAdSlot() != null) {
                isMuted = slot.getMediationAdSlot().isMuted();
            }
            adWidth = slot.getImgAcceptedWidth();
            adHeight = slot.getImgAcceptedHeight();
            mediaOrientation = slot.getOrientation();
            AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!beTmpuTj{f!")+adWidth+StringDecoder.decode("!y!")+adHeight+StringDecoder.decode("-psjfoubujpo!")+mediaOrientation+StringDecoder.decode("-jtNvufe!")+isMuted);
            loadRewardVideoAd(config);
        } catch (Throwable e){
            // try catch输出日志
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!mpbe!gbjm-")+e);
            // 回调load失败
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }


    /**
     * Reached directly when the SDK is already initialized, or from SdkInitCallback.onSuccess.
     * Clearing wmiInitCallback first stops a still-pending init callback from starting a second
     * load.
     */
    public void doLoadAd(MediationCustomServiceConfig config) {
        try {
            this.wmiInitCallback = null;
            String slotId = config.getADNNetworkSlotId();
            // A null or empty slot id fails the load before any ad object is created.
            if (TextUtils.isEmpty(slotId)) {
                // 回调load失败
                AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!mpbe!gbjm-tmpuJe!jt!fnquz"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("tmpuJe!jt!fnquz"));
                return;
            }
            // 将GM的方向值转换为sdk的方向值
            int ori = mediaOrientation == 2 ? 1 : 2;
            // The orientation computed just above maps mediaOrientation 2 to 1 and every other
            // value to 2, so a slot orientation of 1, or 0 when never set, both give 2.
            WMAdSlot.Builder builder = new WMAdSlot.Builder()
                    .setSlotId(slotId)
                    .setOrientation(ori)
                    .setMuted(isMuted);
            // Size is passed only when both sides are positive; for example 0 x 1920 leaves the
            // SDK's own size.
            if (adWidth > 0 && adHeight > 0) {
                builder.setAdSize(adWidth,adHeight);
            }
            // This loader is the listener, so the result returns through onAdLoad or onNoAd.
            wmAdRewardVideo = new WMAdRewardVideo(builder.builder(),this);
            wmAdRewardVideo.load();
        } catch (Throwable e){
            // try catch输出日志
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!mpbe!gbjm-sfxbse!mpbe!gbjm!")+e);
            // 回调load失败
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("sfxbse!mpbe!gbjm!")+e);
        }
    }


    /**
     * @return true 客户端bidding, false 服务端bidding
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * 负责判断广告是不是已经ready
     * @return 返回具体的广告状态
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The readiness check runs on the thread pool, and the caller waits at most 500 ms; a
        // timeout, interruption or exception counts as not ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call(){
                if (wmAdRewardVideo != null && wmAdRewardVideo.isReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return  MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try{
            MediationConstant.AdIsReadyStatus readyStatus = future.get(500, TimeUnit.MILLISECONDS);
            if (readyStatus != null){
                return readyStatus;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Throwable e){
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!jtSfbezDpoejujpo!gbjm-")+e);
            return  MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 加载激励视频广告
     *
     * @param context      上下文
     * @param slot         User Create "ad scene" in Mediation platform
     * @param serviceConfig       配置的config信息，例如serverId
     */
    @Override
    public void load(Context context, AdSlot slot, MediationCustomServiceConfig serviceConfig) {

        // Returns at once; the actual load continues on the thread pool, and its result arrives
        // through the call* methods.
        AdapterLogUtils.release_d(TAG,StringDecoder.decode("sfxbse!mpbejoh-jtDmjfouCjeejoh!")+ (isClientBidding()));
        if (context == null) {
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR,StringDecoder.decode("sfxbse!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            return;
        }

        // The application context, not the caller's context, is kept for SDK initialization.
        applicationContext = context.getApplicationContext();

        ThreadUtils.runOnThreadPool(() -> {
            loadWithSlot(slot,serviceConfig);
        });

    }

    public void loadRewardVideoAd(MediationCustomServiceConfig serviceConfig){
        if (WmSdkInitializer.isInitialized()) {
            AdapterLogUtils.release_d(TAG,StringDecoder.decode("nn!beo!jt!sfbez"));
            doLoadAd(serviceConfig);
        } else {
            AdapterLogUtils.release_d(TAG,StringDecoder.decode("nn!beo!joju///"));
            // The callback is stored before initSdk is called, so that its onSuccess passes the
            // identity check.
            wmiInitCallback = new SdkInitCallback(serviceConfig);
            WmSdkInitializer.getInstance().initSdk(StringDecoder.decode("XNSfxbseWjefpMpbefs"), applicationContext, WMGMAdapterConstant.appToken, WMGMAdapterConstant.appKey,null,wmiInitCallback);
        }
    }


    /*******************module reward video listener, report ad cb to sdk*********************************/


    @Override
    public void onExposure() {
        // 回调给Mediation，Reward视频广告曝光成功
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poFyqptvsf"));
        callRewardVideoAdShow();
    }

    @Override
    public void onClick() {
        // 回调给Mediation，Reward视频广告被点击
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poDmjdl"));
        callRewardVideoAdClick();
    }

    @Override
    public void onRewarded(boolean isRewardValid, Bundle extra) {
        // 回调给Mediation奖励验证结果
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poSfxbsefe-jtSfxbseWbmje!")+isRewardValid);
        // The reward item always reports amount 0 and a null name; only the verification flag and
        // the extra bundle carry data.
        callRewardVideoRewardVerify(new MediationRewardItem() {
            @Override
            public float getAmount() {
                return 0;
            }

            @Override
            public String getRewardName() {
                return null;
            }

            @Override
            public boolean rewardVerify() {
                return isRewardValid;
            }

            @Override
            public Map<String, Object> getCustomData() {
                // Null when there is no bundle. If copying fails partway, the keys copied so far
                // are still returned.
                Map<String, Object> extraMap = null;
                try {
                    if (extra != null) {
                        extraMap = new HashMap();
                        for (String key : extra.keySet()) {
                            extraMap.put(key, extra.get(key));
                        }
                    }
                } catch (Throwable e) {
                    AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!hfuDvtupnEbub!gbjm-")+e);
                }
                return extraMap;
            }
        });
    }

    @Override
    public void onVideoComplete() {
        // 回调给Mediation，Reward视频广告播放完成
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poWjefpDpnqmfuf"));
        callRewardVideoComplete();
    }

    @Override
    public void onVideoError(String message) {
        // 回调给Mediation，Reward视频广告播放异常
        AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!poWjefpFssps!")+message);
        callRewardVideoError();
    }

    /**
     * Download success and failure are only logged and are not forwarded to mediation.
     */
    @Override
    public void onAdDownloadFail(String errorMsg) {
        // Reward视频广告下载失败，仅输出日志
        AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!poBeEpxompbeGbjm"));
    }

    @Override
    public void onAdDownloadSuccess() {
        // Reward视频广告下载成功，仅输出日志
        AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!poBeEpxompbeTvddftt"));
    }

    @Override
    public void onAdClose() {
        // 回调给Mediation，Reward视频广告被关闭
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poBeDmptf"));
        callRewardVideoAdClosed();
    }

    @Override
    public void onAdRequest() {
        // Reward视频广告请求广告了，仅输出日志
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poBeSfrvftu"));
    }

    @Override
    public void onAdLoad() {
        // 视频广告加载完成
        AdapterLogUtils.d(TAG,StringDecoder.decode("sfxbse!poBeMpbe"));
        if (wmAdRewardVideo != null) {
            try {
                if(isClientBidding()) {
                    // Only client bidding reports a price. A negative eCPM is sent as 0, so -1
                    // gives 0 and 12.5 stays 12.5.
                    double price = wmAdRewardVideo.getECPM();
                    AdapterLogUtils.release_d(TAG,StringDecoder.decode("sfxbse!mpbe!tvddftt!")+price);
                    callLoadSuccess(price < 0?0:price);
                } else{
                    AdapterLogUtils.release_d(TAG,StringDecoder.decode("sfxbse!mpbe!tvddftt"));
                    callLoadSuccess();
                }
                // The cache callback follows load success in both bidding modes.
                callAdVideoCache();
            } catch (Throwable e){
                AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!poBeMpbe!gbjm-")+e);
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
            }
        } else {
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!poBeMpbe!gbjm-XNBeSfxbseWjefp!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR,StringDecoder.decode("XNBeSfxbseWjefp!jt!ovmm"));
        }
    }

    @Override
    public void onExposureFailed(String message) {
        AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!poFyqptvsfGbjmfe-")+message);
        // A failed exposure is reported to mediation as a play error.
        callRewardVideoError();
    }

    @Override
    public void onNoAd(String message) {
        AdapterLogUtils.w(TAG,StringDecoder.decode("sfxbse!poOpBe-")+message);
        // The SDK's no-ad message is passed on unchanged as the load-failure reason.
        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, message);
    }

    @Override
    public void showAd(Activity activity) {
        // Uses the same bounded check as mediation, so this can block up to 500 ms. When the ad is
        // not ready the method only logs and sends no callback.
        if (isReadyCondition() != MediationConstant.AdIsReadyStatus.AD_IS_READY) {
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!tipx!gbjm-be!jt!opu!sfbez\""));
            return;
        }
        // Showing is handed to the UI thread, which needs the Activity.
        ThreadUtils.runOnUIThreadByThreadPool(()->{
            showRewardVideo(activity);
        });
    }

    /**
     * destroy the realized ad together with this loader
     */
    @Override
    public void onDestroy() {
        // Clearing wmiInitCallback keeps a late init success from starting a load after destroy;
        // the ad itself is destroyed on the UI thread.
        super.onDestroy();
        this.wmiInitCallback = null;
        ThreadUtils.runOnUIThread(()->{
            destroyAd();
        });
    }


    /**
     * Carries the service config across SDK initialization so that doLoadAd can run once init
     * succeeds. Unlike onSuccess, onFail does not compare itself with wmiInitCallback before
     * reporting a load failure.
     */
    public class SdkInitCallback implements WMAdSdk.IInitCallback {

        public MediationCustomServiceConfig config;

        public SdkInitCallback(MediationCustomServiceConfig config) {
            this.config = config;
        }

        @Override
        public void onFail(String reason) {
            // 回调load失败
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, reason);
        }

        @Override
        public void onSuccess() {
            AdapterLogUtils.d(TAG,StringDecoder.decode("beo!joju!tvddftt!)mpbeSfxbseBe*"));
            // A newer load or onDestroy may have replaced or cleared the field; in that case this
            // success is ignored.
            if (WMRewardVideoLoader.this.wmiInitCallback != this) {
                return;
            }
            doLoadAd(config);
        }
    }

    /**
     * GroMore 竞价结果回传
     * @param isWin    是否竞价胜出
     * @param winPrice 胜出价格
     * @param loseType 没胜出的原因，可对照MediationConstant.LOSS_REASON_({@link MediationConstant#LOSS_REASON_LOW_PRICE},...)
     * @param extraInfo 扩展字段
     */
    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseType, Map<String, Object> extraInfo) {
        // On a win, the SDK is notified with null info if an ad exists; a loss is only logged with
        // its reason code.
        super.receiveBidResult(isWin, winPrice, loseType, extraInfo);
        try {
            if (isWin) {
                AdapterLogUtils.release_d(TAG,StringDecoder.decode("sfxbse!xpo!uijt!cje-qsjdf!jt!")+winPrice);
                if (wmAdRewardVideo != null) {
                    wmAdRewardVideo.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_d(TAG,StringDecoder.decode("sfxbse!mptt!uijt!cje-sfbtpo!")+loseType);
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG,StringDecoder.decode("sfxbse!sfdfjwf!cje!gbjm-")+e);
        }
    }

}
