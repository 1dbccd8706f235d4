/*
 * Loads one native ad from the WM SDK for the mediation layer and reports the result through
 * callLoadSuccess or callLoadFail. load() stores the slot, application context and mute flag, then
 * moves work to a thread pool. There loadExpressNativeAd either loads at once or first starts SDK
 * initialization through a WMInitCallback. doLoadAd then picks the express (SDK-rendered view)
 * path or the self-rendered native path from the slot. Each path builds a WMAdSlot, creates the
 * SDK ad object with a listener, wraps the loaded ad in an adapter, sets a bidding price when
 * client bidding is on, and forwards click and exposure events to that adapter.
 */
package com.wm.csj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;
import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import com.talnobex.common.Ilistener.XAdNativePotListener;
import com.talnobex.common.bean.WMAdSlot;
import com.talnobex.common.nativepot.NativeWMResponse;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;
import adapter.WmSdkInitializer;

import java.util.ArrayList;
import java.util.List;

import adapter.nativead.ExpressNativeAdAdapter;
import adapter.nativead.NativeAdAdapter;

public class WMNativeLoader extends MediationCustomNativeLoader {

    private static final String TAG = WMNativeLoader.class.getSimpleName();

    /**
     * Starts as true and is replaced in load() only when the slot carries a mediation slot. The
     * express path passes it to the WMAdSlot builder, and the native path passes it to
     * NativeAdAdapter.
     */
    public boolean isMuted = true;

    private WMAdNativePot wmAdNativePot;
    private WMAdNativeExpress wmAdNativeExpress;

    /**
     * Both adapters stay null until the SDK reports a loaded ad, so every event callback checks
     * for null before forwarding.
     */
    private ExpressNativeAdAdapter wmExpressAd;
    private NativeAdAdapter wmNativeAd;

    private String slotId;
    /**
     * Marks the one initialization whose success may still start a load. doLoadAd and onDestroy
     * clear it, so a late onSuccess from an older callback does nothing.
     */
    private WMInitCallback wmiInitCallback;
    private Context applicationContext;
    private AdSlot mAdSlot;

    /**
     * Copied from mAdSlot in doLoadAd just before the matching load method reads them.
     */
    private int expressViewAcceptedWidth, expressViewAcceptedHeight;
    private int imageAcceptedWidth, imageAcceptedHeight;

    /**
     * Runs on a pool thread, so any Throwable is caught here and reported as a load failure
     * instead of escaping the thread.
     */
    private void loadExpressNativeAdSafely(MediationCustomServiceConfig config) {
        try {
            loadExpressNativeAd(config);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }

    public void doLoadAd(MediationCustomServiceConfig config) {
        try {
            // Clearing the field here makes an init callback that finishes later fail the identity
            // check in WMInitCallback.onSuccess, so the same load is not started twice.
            wmiInitCallback = null;
            slotId = config.getADNNetworkSlotId();
            // A null or empty slot id fails right away, before any SDK object is made.
            if (TextUtils.isEmpty(slotId)) {
                AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-tmpuJe!jt!fnquz"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("tmpuJe!jt!fnquz"));
                return;
            }
            // The express check comes first, so a slot that passes both checks loads as express.
            if (isExpressRender()) {
                // The int cast drops any fraction, so an accepted width of 320.7 is sent as 320.
                expressViewAcceptedWidth = (int) mAdSlot.getExpressViewAcceptedWidth();
                expressViewAcceptedHeight = (int) mAdSlot.getExpressViewAcceptedHeight();
                AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!beTmpuTj{f!") + expressViewAcceptedWidth + StringDecoder.decode("!y!") + expressViewAcceptedHeight);
                loadExpressAd();
            } else if (isNativeAd()) {
                imageAcceptedWidth = mAdSlot.getImgAcceptedWidth();
                imageAcceptedHeight = mAdSlot.getImgAcceptedHeight();
                AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!beTmpuTj{f!") + imageAcceptedWidth + StringDecoder.decode("!y!") + imageAcceptedHeight);
                loadNativeAd();
            } else {
                AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-volopxo!sfoefs!uzqf"));
                callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("volopxo!sfoefs!uzqf"));
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-") + e);
        }
    }


    /**
     * Only a bidding type of 1 counts as client bidding. Any other value skips setting a bidding
     * price on the adapter.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }


    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        AdapterLogUtils.release_d(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbejoh-jtDmjfouCjeejoh!") + isClientBidding());
        // A null context fails on the calling thread, before any state is stored or work is
        // scheduled.
        if (context == null) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("obujwf'fyqsftt!mpbe!gbjm-!dpoufyu!jt!ovmm"));
            return;
        }
        this.mAdSlot = adSlot;
        // The application context is kept rather than the passed context, and it is what SDK
        // initialization receives.
        applicationContext = context.getApplicationContext();
        if (mAdSlot.getMediationAdSlot() != null) {
            isMuted = mAdSlot.getMediationAdSlot().isMuted();
        }

        AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!jtNvufe!") + isMuted);
        // The rest of the load runs off the caller's thread. Its result arrives later through the
        // callLoad methods.
        ThreadUtils.runOnThreadPool(() -> loadExpressNativeAdSafely(config));
    }


    public void loadExpressAd() {
        try {
            AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!mpbejoh"));
            WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
            // The express path sends sizes of zero, unlike the native path. A 0 x 0 slot gives
            // setAdSize(0, 0) here, but no size at all in loadNativeAd.
            if (expressViewAcceptedWidth >= 0 && expressViewAcceptedHeight >= 0) {
                builder.setAdSize(expressViewAcceptedWidth, expressViewAcceptedHeight);
            }
            builder.setMuted(isMuted);
            wmAdNativeExpress = new WMAdNativeExpress(builder.builder(), new XAdNativeExpressListener() {
                @Override
                public void onAdRequest() {
                    AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!poBeSfrvftu"));
                    try {
                        List adNativeAdapterList = new ArrayList();
                        wmExpressAd = new ExpressNativeAdAdapter(wmAdNativeExpress);
                        if (isClientBidding()) {
                            double ecpm = wmAdNativeExpress.getECPM();
                            AdapterLogUtils.release_d(TAG, StringDecoder.decode("fyqsftt!mpbe!tvddftt!") + ecpm);
                            // A negative ECPM is clamped, so -1 becomes a bidding price of 0.
                            if (ecpm < 0) ecpm = 0;
                            wmExpressAd.setBiddingPrice(ecpm);
                        } else {
                            AdapterLogUtils.release_d(TAG, StringDecoder.decode("fyqsftt!mpbe!tvddftt"));
                        }
                        adNativeAdapterList.add(wmExpressAd);
                        callLoadSuccess(adNativeAdapterList);
                    } catch (Throwable e) {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!poBeSfrvftu!gbjm-") + e);
                        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
                    }
                }

                @Override
                public void onNoAd(String msg) {
                    // No fill is passed on as a load failure with the SDK's message.
                    AdapterLogUtils.w(TAG, StringDecoder.decode("fyqsftt!poOpBe-") + msg);
                    callLoadFail(WMGMAdapterConstant.LOAD_ERROR, msg);
                }

                @Override
                public void onRenderSuccess(View view, int width, int height) {
                    // A view rendered before onAdRequest made the adapter has no adapter to
                    // receive it and is only logged.
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!poSfoefsTvddftt"));
                        wmExpressAd.setExpressView(view, width, height);
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!poSfoefsTvddftt!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }
                }

                @Override
                public void onRenderFailed(String msg) {
                    AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!poSfoefsGbjmfe!") + msg);
                    // A render failure goes to the adapter returned in callLoadSuccess. Without
                    // that adapter it is reported as a load failure.
                    if (wmExpressAd != null) {
                        wmExpressAd.callRenderFail(null, WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("poSfoefsGbjmfe!") + msg);
                    } else {
                        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, StringDecoder.decode("poSfoefsGbjmfe!") + msg);
                    }
                }

                @Override
                public void onClick() {
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!poDmjdl"));
                        wmExpressAd.callAdClick();
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!poDmjdl!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }
                }

                @Override
                public void onExposure() {
                    if (wmExpressAd != null) {
                        AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!poFyqptvsf"));
                        wmExpressAd.callAdShow();
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!poFyqptvsf!gbjm-XNFyqsfttBe!jt!ovmm"));
                    }
                }

                @Override
                public void onAdDownloadSuccess() {
                    AdapterLogUtils.w(TAG, StringDecoder.decode("fyqsftt!poBeEpxompbeTvddftt"));
                }

                @Override
                public void onAdDownloadFail(String msg) {
                    AdapterLogUtils.w(TAG, StringDecoder.decode("fyqsftt!poBeEpxompbeGbjm"));
                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onADIsVideo(boolean isVideo) {
                    // The video flag is only logged.
                    AdapterLogUtils.d(TAG, StringDecoder.decode("fyqsftt!jtWjfxObujwf!") + isVideo);
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.toString());
        }
    }


    public void loadExpressNativeAd(MediationCustomServiceConfig config) {
        // When the SDK is ready, doLoadAd runs at once on the current pool thread. Otherwise
        // loading resumes from WMInitCallback.onSuccess.
        if (WmSdkInitializer.isInitialized()) {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!jt!sfbez"));
            doLoadAd(config);
        } else {
            AdapterLogUtils.release_d(TAG, StringDecoder.decode("nn!beo!joju///"));
            // A fresh callback replaces any earlier one, so only this latest request may go on to
            // load.
            wmiInitCallback = new WMInitCallback(config);
            WmSdkInitializer.getInstance().initSdk(StringDecoder.decode("XNObujwfMpbefs"), applicationContext, WMGMAdapterConstant.appToken,
                    WMGMAdapterConstant.appKey, null, wmiInitCallback);
        }
    }


    public void loadNativeAd() {
        try {
            AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!mpbejoh"));
            WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(slotId);
            // Both image sizes must be positive. Otherwise the request is sent with no size.
            if (imageAcceptedWidth > 0 && imageAcceptedHeight > 0) {
                builder.setAdSize(imageAcceptedWidth, imageAcceptedHeight);
            }
            wmAdNativePot = new WMAdNativePot(builder.builder(), new XAdNativePotListener() {
                @Override
                public void onAdRequest() {
                }

                @Override
                public void onNoAd(String msg) {
                    AdapterLogUtils.w(TAG, StringDecoder.decode("obujwf!poOpBe-") + msg);
                    callLoadFail(WMGMAdapterConstant.LOAD_ERROR, msg);
                }

                @Override
                public void onNativePresent(NativeWMResponse response) {
                    AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!poObujwfQsftfou"));
                    try {
                        List adNativeAdapterList = new ArrayList();
                        // The adapter gets the SDK object, the mute flag and the response in one
                        // step, and later events go through it.
                        wmNativeAd = new NativeAdAdapter(wmAdNativePot, isMuted, response);
                        if (isClientBidding()) {
                            double ecpm = wmAdNativePot.getECPM();
                            AdapterLogUtils.release_d(TAG, StringDecoder.decode("obujwf!mpbe!tvddftt!") + ecpm);
                            // Same clamp as the express path: a negative ECPM is sent as 0.
                            if (ecpm < 0) ecpm = 0;
                            wmNativeAd.setBiddingPrice(ecpm);
                        } else {
                            AdapterLogUtils.release_d(TAG, StringDecoder.decode("obujwf!mpbe!tvddftt"));
                        }
                        adNativeAdapterList.add(wmNativeAd);
                        callLoadSuccess(adNativeAdapterList);
                    } catch (Throwable e) {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!poObujwfQsftfou!gbjm-") + e);
                        callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
                    }
                }

                @Override
                public void onClick() {
                    // A click before onNativePresent built the adapter is only logged.
                    if (wmNativeAd != null) {
                        AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!poDmjdl"));
                        wmNativeAd.callAdClick();
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!poDmjdl!gbjm-XNObujwfBe!jt!ovmm"));
                    }
                }

                @Override
                public void onExposure() {
                    if (wmNativeAd != null) {
                        AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!poFyqptvsf"));
                        wmNativeAd.callAdShow();
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!poFyqptvsf!gbjm-XNObujwfBe!jt!ovmm"));
                    }
                }

                @Override
                public void onAdDownloadSuccess() {
                    AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!poBeEpxompbeTvddftt"));
                }

                @Override
                public void onAdDownloadFail(String msg) {
                    AdapterLogUtils.d(TAG, StringDecoder.decode("obujwf!poBeEpxompbeGbjm"));
                }
            });
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!mpbe!gbjm-") + e);
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the callback makes a pending init success skip doLoadAd after the loader is
        // destroyed.
        super.onDestroy();
        wmiInitCallback = null;
    }

    public class WMInitCallback implements WMAdSdk.IInitCallback {
        /**
         * Kept so the same service config can be passed to doLoadAd once initialization succeeds.
         */
        public MediationCustomServiceConfig config;

        public WMInitCallback(MediationCustomServiceConfig config) {
            this.config = config;
        }

        @Override
        public void onSuccess() {
            AdapterLogUtils.d(TAG, StringDecoder.decode("beo!joju!tvddftt!)mpbeObujwfBe*"));
            // The check compares identity, not equality, so only the callback stored most recently
            // in the outer field may start a load.
            if (WMNativeLoader.this.wmiInitCallback != this) {
                return;
            }
            doLoadAd(config);
        }

        @Override
        public void onFail(String error) {
            // An init failure is reported as a load failure with the SDK's error text.
            callLoadFail(WMGMAdapterConstant.LOAD_ERROR, error);
        }
    }
}
