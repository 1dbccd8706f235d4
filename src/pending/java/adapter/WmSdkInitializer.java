/*
 * Sets up the WM ad SDK from a token, a key and an optional settings map, and passes the SDK's
 * init result to the caller's callback. initSdk checks the token and key, then holds a class-wide
 * lock while it stores them in static fields of WMGMAdapterConstant. It then runs applyConfig to
 * copy map entries into the same static fields, builds the SDK from those fields and starts init.
 * The privacy controller it installs reads those fields each time the SDK asks, and a fresh latch
 * makes initSdk wait a bounded time for the SDK's answer. The initialized flag and initLatch
 * record the result of the latest attempt.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;

import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.appsdkdex.WMCustomPrivateController;
import com.talnobex.common.bean.WMLocation;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A single instance from getInstance is the usual entry point, but the state that matters is
 * static, so any instance changes the same settings.
 */
public class WmSdkInitializer {

    public static final String logTag = "gmwb";
    /**
     * volatile lets the unlocked null check in getInstance see a fully built object written by
     * another thread.
     */
    public static volatile WmSdkInitializer instance;
    /**
     * Within this class it is only ever set to true, by the SDK success callback, so a failed or
     * timed-out init leaves it at whatever value it held before.
     */
    public static boolean initialized = false;

    // Released by the SDK init callback; initSdk waits on it for a bounded time.
    public CountDownLatch initLatch = new CountDownLatch(1);

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Reports only whether some earlier init call got a success callback, not whether one is still
     * pending.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building one.
     */
    public static WmSdkInitializer getInstance() {
        if (null == instance) {
            synchronized (WmSdkInitializer.class) {
                if (null == instance) {
                    instance = new WmSdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Copies each recognised entry of appConfig into the matching static field of
     * WMGMAdapterConstant, then logs the result. A key that is missing or mapped to null leaves
     * that field as it was, so settings from an earlier call carry over. Each value is cast
     * straight to the field's type (String, Boolean or WMLocation). A value of the wrong type
     * throws, the catch below logs it, and the entries after it are skipped, while the ones before
     * it stay applied.
     */
    public final void applyConfig(Map<String, Object> appConfig) {
        try {
            // A null map changes nothing and logs nothing, so the static fields keep their current
            // values.
            if (null == appConfig) {
                return;
            }

            // Each key is built by StringDecoder.decode at the point of use, and the same call is
            // repeated for the lookup and the read, so the decoded text must match the map's keys
            // exactly.
            if (appConfig.containsKey(StringDecoder.decode("xy`bqq`je"))
                    && appConfig.get(StringDecoder.decode("xy`bqq`je")) != null) {
                WMGMAdapterConstant.wxAppId = (String) appConfig.get(StringDecoder.decode("xy`bqq`je"));
            }

            if (appConfig.containsKey(StringDecoder.decode("efcvh"))
                    && appConfig.get(StringDecoder.decode("efcvh")) != null) {
                // The cast is to Boolean and is then unboxed into the field. The null check above
                // is what stops a present-but-null entry from throwing here.
                WMGMAdapterConstant.debug = (Boolean) appConfig.get(StringDecoder.decode("efcvh"));
            }

            if (appConfig.containsKey(StringDecoder.decode("fobcmf`ijeefoBqjFyfnqujpot"))
                    && appConfig.get(StringDecoder.decode("fobcmf`ijeefoBqjFyfnqujpot")) != null) {
                WMGMAdapterConstant.enableHiddenApiExemptions = (Boolean) appConfig.get(StringDecoder.decode("fobcmf`ijeefoBqjFyfnqujpot"));
            }

            if (appConfig.containsKey(StringDecoder.decode("fobcmf`qfstpobmj{fe"))
                    && appConfig.get(StringDecoder.decode("fobcmf`qfstpobmj{fe")) != null) {
                WMGMAdapterConstant.enablePersonalized = (Boolean) appConfig.get(StringDecoder.decode("fobcmf`qfstpobmj{fe"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfMpdbujpo"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfMpdbujpo")) != null) {
                WMGMAdapterConstant.isCanUseLocation = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfMpdbujpo"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfQipofTubuf"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfQipofTubuf")) != null) {
                WMGMAdapterConstant.isCanUsePhoneState = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfQipofTubuf"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfPbje"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfPbje")) != null) {
                WMGMAdapterConstant.isCanUseOaid = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfPbje"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfCppuJe"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfCppuJe")) != null) {
                WMGMAdapterConstant.isCanUseBootId = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfCppuJe"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfJotubmmQbdlbhft"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfJotubmmQbdlbhft")) != null) {
                WMGMAdapterConstant.isCanUseInstallPackages = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfJotubmmQbdlbhft"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfXjgjTubuf"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfXjgjTubuf")) != null) {
                WMGMAdapterConstant.isCanUseWifiState = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfXjgjTubuf"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfOfuxpslTubuf"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfOfuxpslTubuf")) != null) {
                WMGMAdapterConstant.isCanUseNetworkState = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfOfuxpslTubuf"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfXsjufFyufsobm"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfXsjufFyufsobm")) != null) {
                WMGMAdapterConstant.isCanUseWriteExternal = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfXsjufFyufsobm"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfBqqMjtu"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfBqqMjtu")) != null) {
                WMGMAdapterConstant.isCanUseAppList = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfBqqMjtu"));
            }

            if (appConfig.containsKey(StringDecoder.decode("jtDboVtfQfsnjttjpoSfdpseBvejp"))
                    && appConfig.get(StringDecoder.decode("jtDboVtfQfsnjttjpoSfdpseBvejp")) != null) {
                WMGMAdapterConstant.isCanUsePermissionRecordAudio = (Boolean) appConfig.get(StringDecoder.decode("jtDboVtfQfsnjttjpoSfdpseBvejp"));
            }

            if (appConfig.containsKey(StringDecoder.decode("efw`jnfj"))
                    && appConfig.get(StringDecoder.decode("efw`jnfj")) != null) {
                WMGMAdapterConstant.devImei = (String) appConfig.get(StringDecoder.decode("efw`jnfj"));
            }

            if (appConfig.containsKey(StringDecoder.decode("efw`pbje"))
                    && appConfig.get(StringDecoder.decode("efw`pbje")) != null) {
                WMGMAdapterConstant.devOaid = (String) appConfig.get(StringDecoder.decode("efw`pbje"));
            }

            if (appConfig.containsKey(StringDecoder.decode("efw`nbd`beesftt"))
                    && appConfig.get(StringDecoder.decode("efw`nbd`beesftt")) != null) {
                WMGMAdapterConstant.devMacAddress = (String) appConfig.get(StringDecoder.decode("efw`nbd`beesftt"));
            }

            if (appConfig.containsKey(StringDecoder.decode("efw`mpdbujpo"))
                    && appConfig.get(StringDecoder.decode("efw`mpdbujpo")) != null) {
                // This object is later returned as is by the controller's getLocation, so changes
                // made to it after this point are also what the SDK sees.
                WMGMAdapterConstant.wmLocation = (WMLocation) appConfig.get(StringDecoder.decode("efw`mpdbujpo"));
            }

            // The debug value is written through release_d whether or not the detailed dump below
            // runs.
            AdapterLogUtils.release_d(logTag, StringDecoder.decode("efcvh!") + WMGMAdapterConstant.debug);

            // The detailed dump runs when either the config's debug flag or the log utility's own
            // showLog switch is on. Except for the two masked credentials, every value is printed
            // unmasked, including the device identifiers and location.
            if (WMGMAdapterConstant.debug || AdapterLogUtils.showLog) {
                // Credentials are masked so they never reach the log output.
                AdapterLogUtils.i(logTag, StringDecoder.decode("bqqLfz>") + (WMGMAdapterConstant.appKey == null ? null : "***"));
                AdapterLogUtils.i(logTag, StringDecoder.decode("bqqUplfo>") + (WMGMAdapterConstant.appToken == null ? null : "***"));
                AdapterLogUtils.i(logTag, StringDecoder.decode("xyBqqJe>") + WMGMAdapterConstant.wxAppId);
                AdapterLogUtils.i(logTag, StringDecoder.decode("fobcmfIjeefoBqjFyfnqujpot>") + WMGMAdapterConstant.enableHiddenApiExemptions);
                AdapterLogUtils.i(logTag, StringDecoder.decode("fobcmfQfstpobmj{fe>") + WMGMAdapterConstant.enablePersonalized);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfMpdbujpo>") + WMGMAdapterConstant.isCanUseLocation);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfQipofTubuf>") + WMGMAdapterConstant.isCanUsePhoneState);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfPbje>") + WMGMAdapterConstant.isCanUseOaid);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfCppuJe>") + WMGMAdapterConstant.isCanUseBootId);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfJotubmmQbdlbhft>") + WMGMAdapterConstant.isCanUseInstallPackages);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfXjgjTubuf>") + WMGMAdapterConstant.isCanUseWifiState);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfOfuxpslTubuf>") + WMGMAdapterConstant.isCanUseNetworkState);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfXsjufFyufsobm>") + WMGMAdapterConstant.isCanUseWriteExternal);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfBqqMjtu>") + WMGMAdapterConstant.isCanUseAppList);
                AdapterLogUtils.i(logTag, StringDecoder.decode("jtDboVtfQfsnjttjpoSfdpseBvejp>") + WMGMAdapterConstant.isCanUsePermissionRecordAudio);
                AdapterLogUtils.i(logTag, StringDecoder.decode("efwJnfj>") + WMGMAdapterConstant.devImei);
                AdapterLogUtils.i(logTag, StringDecoder.decode("efwPbje>") + WMGMAdapterConstant.devOaid);
                AdapterLogUtils.i(logTag, StringDecoder.decode("efwNbdBeesftt>") + WMGMAdapterConstant.devMacAddress);
                AdapterLogUtils.i(logTag, StringDecoder.decode("xnMpdbujpo>") + WMGMAdapterConstant.wmLocation);
            }
        } catch (Throwable th) {
            // Catching Throwable keeps a bad map entry from reaching initSdk. That method goes on
            // to build the SDK with whatever fields were set before the failure.
            AdapterLogUtils.e(logTag, StringDecoder.decode("TEL\u625e\u6a0c\u6357\u6403\u75b1\u9a24\u77d1\u6972\u9d66-") + th);
        }
    }

    /**
     * Checks the token and key, stores them with the map settings, then starts SDK init and waits
     * up to 3500 ms for its callback. The caller's callback gets onFail for a blank token or key,
     * for an SDK failure or for an exception here. It gets onSuccess only from the SDK's success
     * callback. If the SDK answers late, the method returns first and the callback fires later on
     * whatever thread the SDK uses.
     */
    public void initSdk(final String sdkName, final Context context, String appToken, String appKey, Map<String, Object> appConfig, final WMAdSdk.IInitCallback callback) {
        try {

            // TextUtils.isEmpty treats null and "" alike, so either one fails fast, before any
            // shared state is touched.
            if (TextUtils.isEmpty(appToken)) {
                AdapterLogUtils.e(logTag, StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!xn!beo!joju!gbjm-uplfo!jt!ovmm"));
                if (null != callback) {
                    callback.onFail(StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!xn!beo!joju!gbjm-uplfo!jt!ovmm"));
                }
                return;
            }

            // The key is checked only after the token, so when both are blank the caller hears
            // about the token alone.
            if (TextUtils.isEmpty(appKey)) {
                AdapterLogUtils.e(logTag, StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!xn!beo!joju!gbjm-lfz!jt!ovmm"));
                if (null != callback) {
                    callback.onFail(StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!xn!beo!joju!gbjm-lfz!jt!ovmm"));
                }
                return;
            }

            AdapterLogUtils.release_d(logTag, StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!joju"));

            // The class lock serialises whole init attempts, including the wait below. A second
            // concurrent call can therefore be held for up to 3.5 s before it can overwrite the
            // token, key or settings.
            synchronized (WmSdkInitializer.class) {
                AdapterLogUtils.release_d(logTag, StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!ep!joju///"));
                WMGMAdapterConstant.appToken = appToken;
                WMGMAdapterConstant.appKey = appKey;

                // Must run before the builder reads WMGMAdapterConstant, because the builder takes
                // wxAppId, debug and the two enable flags from those fields at this moment.
                applyConfig(appConfig);

                WMAdSdk.Builder builder = new WMAdSdk.Builder().setToken(WMGMAdapterConstant.appToken).setkey(WMGMAdapterConstant.appKey);
                // wxAppId is passed on only when it is non-empty; otherwise the builder keeps its
                // own default.
                if (!TextUtils.isEmpty(WMGMAdapterConstant.wxAppId)) {
                    builder.setWXAppId(WMGMAdapterConstant.wxAppId);
                }
                builder.debug(WMGMAdapterConstant.debug);
                // Sensor use and crash handling are turned on for every init, whatever the config
                // map says.
                builder.enableSensor(true);
                builder.enableCrashHandle(true);
                builder.enableHiddenApiExemptions(WMGMAdapterConstant.enableHiddenApiExemptions);
                builder.enablePersonalized(WMGMAdapterConstant.enablePersonalized);
                // Every method of this controller reads its static field at call time rather than
                // a copy taken now. A later applyConfig or init call therefore changes what an SDK
                // already built from this call will see.
                builder.setPrivateController(new WMCustomPrivateController() {
                            @Override
                            public String getDevImei() {
                                return WMGMAdapterConstant.devImei;
                            }

                            @Override
                            public String getDevOaid() {
                                return WMGMAdapterConstant.devOaid;
                            }

                            @Override
                            public String getDevMacAddress() {
                                return WMGMAdapterConstant.devMacAddress;
                            }

                            @Override
                            public WMLocation getLocation() {
                                return WMGMAdapterConstant.wmLocation;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return WMGMAdapterConstant.isCanUseLocation;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return WMGMAdapterConstant.isCanUsePhoneState;
                            }

                            @Override
                            public boolean isCanUseOaid() {
                                return WMGMAdapterConstant.isCanUseOaid;
                            }

                            @Override
                            public boolean isCanUseBootId() {
                                return WMGMAdapterConstant.isCanUseBootId;
                            }

                            @Override
                            public boolean isCanUseInstallPackages() {
                                return WMGMAdapterConstant.isCanUseInstallPackages;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return WMGMAdapterConstant.isCanUseWifiState;
                            }

                            @Override
                            public boolean isCanUseNetworkState() {
                                return WMGMAdapterConstant.isCanUseNetworkState;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return WMGMAdapterConstant.isCanUseWriteExternal;
                            }

                            @Override
                            public boolean isCanUseAppList() {
                                return WMGMAdapterConstant.isCanUseAppList;
                            }

                            @Override
                            public boolean isCanUsePermissionRecordAudio() {
                                return WMGMAdapterConstant.isCanUsePermissionRecordAudio;
                            }
                        });

                // A new latch for each attempt keeps an old attempt's late callback from releasing
                // a newer wait. initLatch is pointed at it so other code can see the current
                // attempt's latch.
                final CountDownLatch latch = new CountDownLatch(1);
                initLatch = latch;
                // The callbacks below may run on another thread. Each one counts down only its own
                // latch, so a late reply from this attempt cannot release a later caller.
                builder.build(context).init(new WMAdSdk.IInitCallback() {

                    @Override
                    public void onFail(String msg) {
                        // The SDK's message is passed to the caller with a prefix added, and
                        // logged the same way.
                        AdapterLogUtils.e(getLogTag(), StringDecoder.decode("xn!beo!joju!poGbjm-") + msg);
                        if (null != callback) {
                            callback.onFail(StringDecoder.decode("xn!beo!joju!poGbjm-") + msg);
                        }
                        AdapterLogUtils.release_d(getLogTag(), StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!joju!poGbjm"));
                        // The countdown comes after the caller's callback, so initSdk does not
                        // return until that callback finishes, unless the 3500 ms wait runs out
                        // first.
                        latch.countDown();
                    }

                    @Override
                    public void onSuccess() {
                        AdapterLogUtils.release_d(getLogTag(), StringDecoder.decode("xn!beo!joju!tvddftt\""));
                        // The flag is set before the caller is notified, so isInitialized already
                        // returns true inside the caller's onSuccess.
                        initialized = true;
                        if (null != callback) {
                            callback.onSuccess();
                        }
                        AdapterLogUtils.release_d(getLogTag(), StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!joju!poTvddftt"));
                        latch.countDown();
                    }
                });

                try {
                    // The boolean from await is ignored. For example, if the SDK replies after 1 s
                    // the method returns after about 1 s, but if it never replies the method
                    // returns after 3.5 s with no callback sent and initialized unchanged.
                    latch.await(3500, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    // Only an interrupt of the waiting thread reaches this handler; a plain
                    // timeout returns normally without this log line.
                    AdapterLogUtils.release_d(logTag, StringDecoder.decode("\\") + sdkName + StringDecoder.decode("^!joju!ujnf!pvu"));
                }
            }
        } catch (Throwable th) {
            // Also catches exceptions thrown by the caller's callback inside the early checks. In
            // that case onFail can follow an earlier onFail or onSuccess, so the callback may be
            // called twice.
            AdapterLogUtils.e(logTag, StringDecoder.decode("xn!beo!joju!gbjm-") + th);
            if (null != callback) {
                callback.onFail(StringDecoder.decode("xn!beo!joju!gbjm-") + th);
            }
        }
    }
}
