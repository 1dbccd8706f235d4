/*
 * Adapts a GDT unified interstitial ad to the mediation bridge: numbered commands arriving through
 * call or applyFunction create the ad, tune its video settings, set extra user data and start
 * loading. createAd must run first, because every video setter and loadAd does nothing while
 * interstitialAD is null. loadAd keeps the caller's bridge as bridgeFunction, and the SDK listener
 * later reports load success or failure back through it as a SparseArray message. After a
 * successful load an InterstitialCallback is created, and exposure, click, open, close and leave
 * events are then forwarded to it.
 */
package alrezo;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import context.ContextHolder2;

import java.util.Map;
import java.util.function.Function;

/**
 * Acts both as the function the mediation layer invokes and as a Bridge, but its own values() is
 * empty, so it exposes no state through get().
 */
public class JobService2 extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Set by loadAd from the bridge passed in; while null, load results from the listener are
     * dropped.
     */
    public Function<SparseArray<Object>, Object> bridgeFunction;
    /**
     * Created by createAd only when it is given an Activity; stays null otherwise.
     */
    public UnifiedInterstitialAD interstitialAD;



    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        // Converts the ValueSet to a SparseArray so both entry points share one dispatcher.
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), aClass);
    }

    @Override
    public SparseArray<Object> get() {
        // values() always returns null here, so this always yields null.
        ValueSet valueSet = this.values();
        if (valueSet != null) {
            return valueSet.sparseArray();
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }


    /**
     * Created lazily by ensureCallback on the first successful load; listener events that arrive
     * before that are ignored.
     */
    public InterstitialCallback callback;

    @Override
    public <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> aClass) {
        // Dispatches on the command id and returns null for every id, handled or not. Arguments
        // are read by fixed keys, with null passed as the default.
        if (i == 40017) {
            // 创建广告
            String appKey = MediationValueUtil.objectValue(sparseArray.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(sparseArray.get(10000), Context.class, null);
            createAd(context, appKey);
        } else if (i == 40018) {
            // 设置 视频广告配置参数
            Map<String, Object> extra = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            applyVideoOption(extra);
        } else if (i == 40019) {
            // 设置 视频广告配置参数
            Map<String, Object> extra = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            applyMaxVideoDuration(extra);
        } else if (i == 40020) {
            // 设置 视频广告配置参数
            Map<String, Object> extra = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            applyMinVideoDuration(extra);
        } else if (i == 40002) {
            // 加载广告
            Object bridge = MediationValueUtil.objectValue(sparseArray.get(10004), Object.class, null);
            loadAd(bridge);
        } else if (i == 40025) {
            // 设置 额外的信息参数
            Map<String, String> extra = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            applyExtraUserData(extra);
        }

        return null;
    }

    public final void applyVideoOption(Map<String, Object> map) {
        AdLogger.log("setVideoOption map = " + map);

        // Falls back to a default-built VideoOption when the map is null or holds no VideoOption
        // under the key, so the ad always gets some option.
        VideoOption videoOption = new VideoOption.Builder().build();
        if (map != null) {
            Object option = map.get("key_gdt_video_option");
            if (option instanceof VideoOption) {
                videoOption = (VideoOption) option;
            }
        }

        if (interstitialAD != null) {
            interstitialAD.setVideoOption(videoOption);
        }
    }

    public final void applyMaxVideoDuration(Map<String, Object> map) {
        AdLogger.log("setMaxVideoDuration map = " + map);

        if (map != null) {
            Object mObj = map.get("key_gdt_max_video_duration");
            // Only a positive Integer is applied; zero, negatives, other number types or a missing
            // key leave the SDK setting untouched.
            if (mObj instanceof Integer && (Integer) mObj > 0) {
                if (interstitialAD != null) {
                    interstitialAD.setMaxVideoDuration((Integer) mObj);
                }
            }
        }
    }

    public final void applyMinVideoDuration(Map<String, Object> map) {
        AdLogger.log("setMinVideoDuration map = " + map);

        if (map != null) {
            Object mObj = map.get("key_gdt_min_video_duration");
            // Same rule as the maximum: for example 0 is ignored while 15 is passed on.
            if (mObj instanceof Integer && (Integer) mObj > 0) {
                if (interstitialAD != null) {
                    interstitialAD.setMinVideoDuration((Integer) mObj);
                }
            }
        }
    }

    public final void loadAd(Object object) {
        AdLogger.log("load ad bridge = " + object);
        // Without a created ad the bridge is not stored either, so no load result is ever reported
        // for this call.
        if (interstitialAD != null) {
            // Stored before loadAD so the listener can find it when onADReceive or onNoAD fires.
            bridgeFunction = AdnAdapterBridgeWrapper.covertToFunction(object);
            interstitialAD.loadAD();
        }
    }

    public final void applyExtraUserData(Map<String, String> map) {
        AdLogger.log("setExtraUserData map = " + map);
        if (map != null) {
            // This setting is global to the SDK, not limited to this ad.
            GlobalSetting.setExtraUserData(map);
        }
    }

    public final void createAd(Context context, String appKey) {
        AdLogger.log("createUnifiedInterstitialAD context = " + context + " adnId = " + appKey);

        // A non-Activity context creates nothing, which leaves every later setter and loadAd a
        // no-op.
        if (context instanceof Activity) {
            interstitialAD = new UnifiedInterstitialAD((Activity) context, appKey, adListener);
            // not on the gm_t_main thread: hand the adapter class name and context over
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ContextHolder2.createAd(getClass().getName(), context);
            }
        }
    }


    public UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            AdLogger.log("adn onADReceive");
            sendLoaded();
        }

        @Override
        public void onNoAD(AdError adError) {
            AdLogger.log("adnOnError adError = " + adError);
            sendError(adError);
        }

        @Override
        public void onADExposure() {
            AdLogger.log("onADExposure");
            // Read into a local so the null check and the call use the same reference.
            InterstitialCallback callback = JobService2.this.callback;
            if (callback != null) {
                callback.onExposure();
            }
        }

        @Override
        public void onADClicked() {
            AdLogger.log("onADClicked");
            InterstitialCallback callback = JobService2.this.callback;
            if (callback != null) {
                callback.onClick();
            }
        }

        @Override
        public void onADLeftApplication() {
            AdLogger.log("onADLeftApplication");
            InterstitialCallback callback = JobService2.this.callback;
            if (callback != null) {
                callback.onLeaveApplication();
            }
        }

        @Override
        public void onADOpened() {
            AdLogger.log("onADOpened");
            InterstitialCallback callback = JobService2.this.callback;
            if (callback != null) {
                callback.onOpen();
            }
        }

        @Override
        public void onADClosed() {
            AdLogger.log("onADClose");
            InterstitialCallback callback = JobService2.this.callback;
            if (callback != null) {
                callback.onClose();
            }
        }

        // Render and cache events are not forwarded to the callback.
        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }

        @Override
        public void onVideoCached() {
        }
    };

    /**
     * Wraps the ad that is current at the first call; a later createAd does not replace an
     * existing callback.
     */
    public final void ensureCallback() {
        if (callback == null) {
            callback = new InterstitialCallback(interstitialAD);
        }
    }

    public final void sendLoaded() {
        if (bridgeFunction != null) {
            ensureCallback();
            SparseArray<Object> sparseArray = new SparseArray<>();
            // Code 60008 here marks success and 60001 in sendError marks failure; key 50005
            // carries the callback that the receiver uses for the loaded ad.
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, callback);
            bridgeFunction.apply(sparseArray);
        }
    }

    public final void sendError(AdError adError) {
        if (bridgeFunction != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            // The SDK error is wrapped before being sent under key 50006; nothing is sent if
            // loadAd never stored a bridge.
            sparseArray.put(50006, new AdErrorWrapper(adError));
            bridgeFunction.apply(sparseArray);
        }
    }


}
