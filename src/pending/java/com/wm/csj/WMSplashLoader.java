/*
 * Adapts an external splash ad network to the mediation SDK's custom splash loader. load() keeps
 * the application context and moves work to a thread pool, where loadSplashSlot reads the mute and
 * size hints and loadSplashAd either requests directly or first starts the network SDK through
 * SplashInitCallback. doLoadAd builds the request from the configured slot id, size, mute flag and
 * optional title/description JSON, and passes this object as the listener. The network's callbacks
 * are then forwarded to the base class's load, show, click and dismiss reports. showAd waits a
 * bounded time for readiness before showing on the UI thread, and onDestroy stops later loads and
 * destroys the ad on the UI thread.
 */
package com.wm.csj;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdSplashad;
import com.talnobex.common.Ilistener.XAdSplashListener;
import com.talnobex.common.bean.SplashBean;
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

import org.json.JSONObject;

/*csj自定义开屏适配器:继承类是com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader*/
public class WMSplashLoader extends MediationCustomSplashLoader implements XAdSplashListener {

    private static final String TAG = WMSplashLoader.class.getSimpleName();
    private Context applicationContext;
    private WMAdSplashad wmAdSplashAd;
    /**
     * A value of -1 means no size is known; doLoadAd sets a size only when both values are
     * positive, so 1080x1920 is passed on but 0 or -1 leaves the size to the network.
     */
    private int adWidth = -1;
    private int adHeight = -1;
    /**
     * Defaults to muted and is overwritten only when the slot carries a mediation slot; doLoadAd
     * copies it into every request.
     */
    public boolean isMuted = true;
    /**
     * Holds the pending init callback while the network SDK starts; doLoadAd and onDestroy drop
     * it.
     */
    private SplashInitCallback wmiInitCallback;
    /**
     * Volatile because onDestroy writes it on one thread while doLoadAd may read it on a pool
     * thread or on the init callback's thread.
     */
    private volatile boolean isDestroyed = false;

    /**
     * 展示开屏广告
     *
     * @param container：展示开屏广告的容器
     */
    private void showSplashAd(ViewGroup container) {
        try {
            // With no ad or no container, the method only logs and returns; nothing is reported to
            // the mediation SDK.
            if (wmAdSplashAd == null || container == null) {
                String tip = wmAdSplashAd == null ? "tqmbti!tipx!gbjm-!xnBeTqmbtiBe!jt!ovmm"
                        : "tqmbti!tipx!gbjm-!wjfxHspvq!jt!ovmm";
                AdapterLogUtils.e(TAG, StringDecoder.decode(tip));
                return;
            }
            //先清理容器
            container.removeAllViews();
            //展示广告
            wmAdSplashAd.show(container);
        } catch (Throwable e) {
            // Catching Throwable keeps an exception from show out of the UI-thread task; it is
            // only logged.
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!tipx!gbjm-") + e);
        }
    }

    /**
     * 从csj开屏SDK返回的加载参数中获取数据
     *
     * @param slot：csj开屏SDK传递的广告位参数
     * @param serviceConfig ：穿山甲管理后台的配置信息，含有Adn配置的应用id、开屏广告位id等参数
     */
    private void loadSplashSlot(AdSlot slot, final MediationCustomServiceConfig serviceConfig) {
        // Runs on a pool thread from load(). Any throwable here, including one thrown
        // synchronously by loadSplashAd or doLoadAd, is reported as a load failure.
        try {
            /*从广告位参数读取是否静音*/
            if (slot.getMediationAdSlot() != null){
                isMuted = slot.getMediationAdSlot().isMuted();
            }
            /*读取广告尺寸*/
            adWidth = slot.getImgAcceptedWidth();
            // Both dimensions are taken as given, with no check; doLoadAd decides whether to use
            // them.
            adHeight = slot.getImgAcceptedHeight();
            AdapterLogUtils.d(TAG, StringDecoder.decode("joufstujujbm!beTmpuTj{f!")+adWidth+StringDecoder.decode("!y!")+adHeight+StringDecoder.decode("-jtNvufe!")+isMuted);
            loadSplashAd(serviceConfig);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }

    /**
     * 销毁开屏广告
     *
     * @param wmAdSplashAd 要销毁的开屏广告
     */
    private static void destroyAd(WMAdSplashad wmAdSplashAd) {
        // Static and given the ad as an argument, so onDestroy can pass the reference it captured
        // after the field has been cleared.
        if (wmAdSplashAd != null) {
            try {
                wmAdSplashAd.destroy();
            } catch (Throwable e) {
                AdapterLogUtils.w(TAG, StringDecoder.decode("tqmbti!eftuspz!gbjm-") + e);
            }
        }
    }

    /**
     * Reached either directly from loadSplashAd or from SplashInitCallback.onSuccess. The
     * destroyed check stops a late init success from starting a request after onDestroy.
     */
    public void doLoadAd(MediationCustomServiceConfig serviceConfig) {
        if (isDestroyed) {
            return;
        }
        // Init has finished or was not needed, so the stored callback is no longer kept.
        if (wmiInitCallback != null){
            wmiInitCallback = null;
        }
        String splashKey = serviceConfig.getADNNetworkSlotId();
        // A null or empty slot id fails the load before any network ad object is created.
        if (TextUtils.isEmpty(splashKey)) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!mpbe!gbjm-tmpuJe!jt!fnquz"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("tmpuJe!jt!fnquz"));
            return;
        }

        // 构造开屏广告请求参数
        WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(splashKey);
        if (adWidth > 0 && adHeight > 0) {
            builder.setAdSize(adWidth, adHeight);
        }
        builder.setMuted(isMuted);
        // 读取自定义配置中的标题和描述
        String msg = serviceConfig.getCustomAdapterJson();
        // A null or malformed custom JSON makes the constructor throw; the catch only logs, and
        // the request goes on without extras.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String title = jsonObject.optString(StringDecoder.decode("xnUjumf"), "");
            String desc = jsonObject.optString(StringDecoder.decode("xnEftd"), "");
            // Both values must be non-empty; if only one is set, no extras are attached.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)){
                SplashBean wmBean = new SplashBean(title,desc);
                Map<String , Object> ext = new HashMap<>();
                ext.put(WMAdSlot.EXT_SPLASH_KEY, wmBean);
                builder.setExt(ext);
            }
        } catch (Throwable e) {
            AdapterLogUtils.w(TAG, StringDecoder.decode("tqmbti!dvtupn!ebub!sfbe!gbjm-") + e);
        }
        // 构造开屏广告实例
        wmAdSplashAd = new WMAdSplashad();
        // 发起开屏广告请求
        wmAdSplashAd.load(builder.builder(), this);
    }

    /**
     * 判断当前是否为客户端竞价
     *
     * @return true 客户端竞价；false 非客户端竞价
     */
    public boolean isClientBidding() {
        // onAdRequest uses this to choose between reporting success with an ecpm and reporting
        // success without one.
        return getBiddingType() == 1;
    }

    /**
     * 开屏是否准备就绪的接口
     *
     * @return 开屏是否准备就绪
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The readiness check runs on a pool thread so that the caller can bound its wait.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {
                if (wmAdSplashAd != null && wmAdSplashAd.isReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            // A timeout after 500 ms, an interruption or an exception in the task lands in the
            // catch and yields not ready; a null result also yields not ready, so the method never
            // returns null.
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!jtSfbezDpoejujpo!gbjm-")+e);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * csj开屏广告的加载接口
     *
     * @param context             上下文
     * @param adSlot              csj开屏SDK传递的广告位参数
     * @param serviceConfig       穿山甲管理后台的配置信息，含有Adn配置的应用id、开屏广告位id等参数
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        AdapterLogUtils.release_d(TAG, StringDecoder.decode("tqmbti!mpbejoh-jtDmjfouCjeejoh!")+isClientBidding());
        // A null context fails at once on the caller's thread, before any thread-pool work.
        if (context == null) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("tqmbti!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            return;
        }
        // Only the application context is kept, so the field does not hold the caller's context;
        // it is read only by the SDK init call.
        applicationContext = context.getApplicationContext();
        // The rest of the load runs off the caller's thread, so load returns before any result is
        // reported.
        ThreadUtils.runOnThreadPool(() -> {
            loadSplashSlot(adSlot, serviceConfig);
        });
    }

    /**
     * 自定义开屏加载方法，SDK未初始化时先初始化再加载
     * @param serviceConfig 穿山甲管理后台的配置信息
     */
    public void loadSplashAd(final MediationCustomServiceConfig serviceConfig){
        // If the network SDK is already initialized, the request starts on the current thread.
        if (WmSdkInitializer.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!jt!sfbez"));
            doLoadAd(serviceConfig);
        } else {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!joju///"));
            // The callback is kept in a field so that it stays referenced from this loader until
            // doLoadAd or onDestroy clears it.
            wmiInitCallback = new SplashInitCallback(serviceConfig);

            WmSdkInitializer.getInstance().initSdk(StringDecoder.decode("XNTqmbtiMpbefs"), applicationContext, WMGMAdapterConstant.appToken, WMGMAdapterConstant.appKey, null, wmiInitCallback);
        }
    }

    /**
     * 开屏的初始化回调
     */
    public class SplashInitCallback implements WMAdSdk.IInitCallback{
        /**
         * Keeps the service config so that the load after init uses the same slot id and custom
         * JSON.
         */
        public MediationCustomServiceConfig config;
        public SplashInitCallback( MediationCustomServiceConfig serviceConfig){
            this.config = serviceConfig;
        }
        @Override
        public void onSuccess() {
            AdapterLogUtils.d(TAG, StringDecoder.decode("beo!joju!tvddftt!)mpbeTqmbtiBe*"));
            // doLoadAd runs on whatever thread the initializer calls back on; its destroyed check
            // covers a destroy that happened during init.
            doLoadAd(config);
        }

        @Override
        public void onFail(String errMsg) {
            // SDK初始化失败，回传加载失败
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, errMsg);
        }
    }

    /**
     * 开屏广告请求失败的回调
     * @param errMsg 失败信息
     */
    @Override
    public void onNoAd(String errMsg) {
        AdapterLogUtils.w(TAG, StringDecoder.decode("tqmbti!poOpBe-")+errMsg);
        // callLoadFail 上报开屏Adn广告加载失败的 error消息 到 GroMore
        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, errMsg);
    }

    /**
     * 开屏广告请求成功的回调
     */
    @Override
    public void onAdRequest() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poBeSfrvftu"));
        // The field is null if onDestroy ran before the result; that case is reported as a
        // failure.
        if (wmAdSplashAd != null) {
            try {
                /**
                 * 上报开屏Adn广告加载成功
                 * 客户端竞价时同时回传ecpm
                 */
                if (isClientBidding()) {
                    // A negative value is sent as zero and others as they are: -1.0 becomes 0,
                    // 12.5 stays 12.5.
                    double ecpm = wmAdSplashAd.getECPM();
                    AdapterLogUtils.release_d(TAG, StringDecoder.decode("tqmbti!mpbe!tvddftt!")+ecpm);
                    /**
                     * 回传ecpm给GroMore进行竞价，负值按0处理
                     */
                    callLoadSuccess(ecpm < 0 ? 0 : ecpm);
                } else {
                    AdapterLogUtils.release_d(TAG, StringDecoder.decode("tqmbti!mpbe!tvddftt"));
                    callLoadSuccess();
                }
            } catch (Throwable e) {
                AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!mpbe!gbjm-") + e);
                // An exception from getECPM or from the success report turns this load into a
                // failure report.
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
            }
        } else {
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!mpbe!gbjm-tqmbtiBe!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("TqmbtiBe\u5e7b\u8abb\ufffd"));
        }
    }

    /**
     * 开屏广告曝光的回调
     */
    @Override
    public void onExposure() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poFyqptvsf"));
        //通知GroMore开屏广告展示
        callSplashAdShow();
    }

    /**
     * 开屏广告点击的回调
     */
    @Override
    public void onClick() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poDmjdl"));
        //通知GroMore开屏广告点击
        callSplashAdClicked();
    }

    /**
     * 开屏广告关闭的回调
     */
    @Override
    public void onAdDismissed() {
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poBeEjtnjttfe"));
        //通知GroMore开屏广告关闭
        callSplashAdDismiss();
    }

    /**
     * 开屏广告曝光失败的回调
     */
    @Override
    public void onExposureFailed(String errMsg) {
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poFyqptvsfGbjmfe")+errMsg);
        //曝光失败时回传加载失败
        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("fyqptvsfGbjmfe!")+errMsg);
    }

    /**
     * 开屏广告缩放的回调
     */
    @Override
    public void onAdZoomOut() {
    }

    /**
     * 开屏广告缩放后被点击的回调
     */
    @Override
    public void onAdZoomOutClick() {
        // A click on the zoomed-out view is reported as an ordinary splash click, so the mediation
        // SDK sees one kind of click.
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poBe[ppnPvuDmjdl"));
        //通知GroMore开屏广告点击
        callSplashAdClicked();
    }

    /**
     * 开屏广告缩放后关闭的回调
     */
    @Override
    public void onAdZoomOutDismissed() {
        // Closing the zoomed-out view is reported as an ordinary splash dismissal.
        AdapterLogUtils.d(TAG, StringDecoder.decode("tqmbti!poBe[ppnPvuEjtnjttfe"));
        //通知GroMore开屏广告关闭
        callSplashAdDismiss();
    }
    /**
     * 开屏广告下载失败时的回调
     */
    @Override
    public void onAdDownloadFail(String errMsg) {
        // Download results are only logged; nothing is reported to the mediation SDK.
        AdapterLogUtils.w(TAG, StringDecoder.decode("tqmbti!poBeEpxompbeGbjm"));
    }

    /**
     * 开屏广告下载成功的回调
     */
    @Override
    public void onAdDownloadSuccess() {
        AdapterLogUtils.w(TAG, StringDecoder.decode("tqmbti!poBeEpxompbeTvddftt"));
    }

    /**
     * 释放广告资源，销毁在UI线程执行
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag first makes any later doLoadAd, including one from a pending init
        // callback, return without loading.
        isDestroyed = true;
        if (wmiInitCallback != null){
            wmiInitCallback = null;
        }
        // A local copy lets the field be cleared at once, so isReadyCondition reports not ready,
        // while the UI-thread task still destroys that exact instance.
        WMAdSplashad splashad = wmAdSplashAd;
        if (splashad != null) {
            wmAdSplashAd = null;
            ThreadUtils.runOnUIThread(() -> {
                destroyAd(splashad);
            });
        }
    }

    /**
     * 展示开屏广告，广告就绪时在UI线程展示
     *
     * @param container：展示开屏广告的容器
     */
    @Override
    public void showAd(final ViewGroup container) {
        // isReadyCondition can block the calling thread for up to 500 ms.
        MediationConstant.AdIsReadyStatus status = isReadyCondition();
        if (status == MediationConstant.AdIsReadyStatus.AD_IS_READY) {
            // The view work is posted to the UI thread, since showSplashAd changes the container's
            // child views.
            ThreadUtils.runOnUIThreadByThreadPool(() -> {
                showSplashAd(container);
            });
        }else{
            // When the ad is not ready, the method only logs; no failure is reported and nothing
            // is shown.
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!tipx!gbjm-be!jt!opu!sfbez\""));
        }
    }

    /**
     * @param isWin      客户端竞价结果 true:竞价胜利，false：竞价失败
     * @param winPrice   竞价价格
     * @param lossReason 竞价失败原因
     * @param adnId      竞价附加信息
     */
    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> adnId) {
        // The base class is told the result first; after that, a win sends the network a win
        // notice with null info and a loss is only logged.
        super.receiveBidResult(isWin, winPrice, lossReason, adnId);
        try {
            if (isWin) {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("tqmbti!xpo!uijt!cje-qsjdf!jt!")+winPrice);
                if (wmAdSplashAd != null) {
                    wmAdSplashAd.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("tqmbti!mptt!uijt!cje-sfbtpo!")+lossReason);
            }
        } catch (Throwable e) {
            // Any exception from the win notice is only logged, so bid handling never throws to
            // the mediation SDK.
            AdapterLogUtils.e(TAG, StringDecoder.decode("tqmbti!sfdfjwf!cje!sftvmu!gbjm-") + e);
        }
    }

}
