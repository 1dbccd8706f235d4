/*
 * Adapts a native ad response from a WMAdNativePot into a custom native ad for a mediation SDK.
 * The constructor copies the response's text, icon, interaction type, download app details and
 * image or video sizes into the base class. registerView later moves the host's views into a
 * container built by the response, attaches video or HTML media, registers clicks and reports the
 * show. Download and video events are forwarded to the base class's call methods, readiness is
 * checked on a thread pool with a 500 ms limit, and onDestroy releases everything on the UI
 * thread.
 */
package adapter.nativead;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.talnobex.common.Ilistener.IWMAppDownloadListener;
import com.talnobex.common.nativepot.AdBaseInfo;
import com.talnobex.common.nativepot.NativeWMResponse;
import com.talnobex.common.nativepot.WMVideoBean;
import com.talnobex.common.nativepot.WMVideoListener;
import com.talnobex.common.nativepot.WMVideoOption;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 穿山甲，原生素材适配器
 */

public class NativeAdAdapter extends MediationCustomNativeAd {
    /**
     * Log tag used by every AdapterLogUtils call in this class.
     */
    public final static String TAG = StringDecoder.decode("XNObujwfBe");
    /**
     * Source ad object; readiness checks and win notifications go through it, and it is destroyed
     * and set to null in onDestroy.
     */
    public WMAdNativePot pot;
    /**
     * Set only when registerView builds a VIDEO material view, and cleared in onDestroy.
     */
    public WMVideoBean videoBean;
    public NativeWMResponse response;
    /**
     * Passed to WMVideoOption when a video view is built; the constructor always overwrites the
     * default true.
     */
    public boolean silence = true;

    /**
     * Ad info is filled only when pot is non-null; a null response still reaches fillAdInfo, where
     * the resulting exception is caught and logged rather than thrown.
     */
    public NativeAdAdapter(WMAdNativePot pot, boolean silence, NativeWMResponse response) {
        this.pot = pot;
        this.response = response;
        this.silence = silence;
        if (this.pot != null) {
            setExpressAd(false);

            fillAdInfo();
        }
    }

    /**
     * Ready only when pot is non-null, pot reports ready and a response exists; it runs off the
     * calling thread through isReadyCondition.
     */
    private MediationConstant.AdIsReadyStatus getReadyStatus() {
        if (pot == null || !pot.isReady() || response == null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    /**
     * Two switches run in turn: the first sets the action label and interaction type from the
     * interaction type, and the second sets image or video fields and image mode from the material
     * type. A failure part way is logged and leaves earlier setters applied.
     */
    public void fillAdInfo() {
        try {
            AdBaseInfo baseInfo = response.getBaseInfo();
            setTitle(baseInfo.getTitle());
            setDescription(baseInfo.getDesc());
            setIconUrl(baseInfo.getIconURL());
            switch (baseInfo.getInteractionType()) {
                case DOWNLOAD:
                    // Download ads get a fixed label and interaction type 4; app details and the
                    // download listener are set only when download info exists.
                    setActionText(StringDecoder.decode("\u8b0c\u63b4\u5e4c\u9fbe"));
                    setInteractionType(4);
                    AdBaseInfo.WMDownloadAppInfo downloadAppInfo = baseInfo.getDownloadAppInfo();
                    if (downloadAppInfo != null) {
                        setSource(downloadAppInfo.getAppName());

                        MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
                        appInfo.setAppName(downloadAppInfo.getAppName());
                        appInfo.setFunctionDescUrl(downloadAppInfo.getAppDescUrl());
                        appInfo.setAuthorName(downloadAppInfo.getAppDeveloper());
                        appInfo.setVersionName(downloadAppInfo.getAppVersion());
                        appInfo.setPermissionsUrl(downloadAppInfo.getPermissionUrl());
                        appInfo.setPrivacyAgreement(downloadAppInfo.getPrivacyUrl());
                        appInfo.setPackageSizeBytes(downloadAppInfo.getAppSize());
                        setNativeAdAppInfo(appInfo);
                        // Bound only here, so download events are forwarded only for download ads
                        // that carry app info.
                        bindDownloadListener();
                    }
                    break;
                // Any other interaction type gets a different fixed label and interaction type 3.
                default:
                    setActionText(StringDecoder.decode("\u7826\u874c\u9c27\u7106"));
                    setInteractionType(3);
                    break;
            }

            switch (baseInfo.getMaterialType()) {
                case VIDEO:
                case HTML:
                    // The single image URL wins; otherwise the first entry of the URL list is
                    // used; if both are empty, no image URL is set.
                    if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                        setImageUrl(baseInfo.getImageUrl());
                    } else if (baseInfo.getImageUrls() != null && !baseInfo.getImageUrls().isEmpty()) {
                        setImageUrl(baseInfo.getImageUrls().get(0));
                    }
                    // If the video width is positive, it is used; otherwise the picture width
                    // fills both video and image width. For example, a video width of 0 and a
                    // picture width of 640 set both to 640. If neither is positive, only an error
                    // is logged.
                    if (baseInfo.getVideoWidth() > 0) {
                        setVideoWidth(baseInfo.getVideoWidth());
                    } else if (baseInfo.getPictureWidth() > 0) {
                        setVideoWidth(baseInfo.getPictureWidth());
                        setImageWidth(baseInfo.getPictureWidth());
                    } else {
                        AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!wjefp!xjeui!tj{f!jowbmje"));
                    }
                    // Same fallback as the width, but a missing height is logged as a warning.
                    if (baseInfo.getVideoHeight() > 0) {
                        setVideoHeight(baseInfo.getVideoHeight());
                    } else if (baseInfo.getPictureHeight() > 0) {
                        setVideoHeight(baseInfo.getPictureHeight());
                        setImageHeight(baseInfo.getPictureHeight());
                    } else {
                        AdapterLogUtils.w(TAG, StringDecoder.decode("obujwf!wjefp!ifjhiu!tj{f!jowbmje"));
                    }

                    // VIDEO and HTML materials share image mode 5.
                    setAdImageMode(5);
                    break;
                case NORMAL:
                    // NORMAL material sets mode 3 and the image width only when an image URL
                    // exists.
                    if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                        setAdImageMode(3);
                        setImageUrl(baseInfo.getImageUrl());
                        setImageWidth(baseInfo.getPictureWidth());
                    } else if (baseInfo.getImageUrls() != null && !baseInfo.getImageUrls().isEmpty()) {
                        setAdImageMode(3);
                        setImageUrl(baseInfo.getImageUrls().get(0));
                        setImageWidth(baseInfo.getPictureWidth());
                    } else {
                        // Exits the switch without setting mode or height when no image URL
                        // exists.
                        break;
                    }
                    setImageHeight(baseInfo.getPictureHeight());
                    break;
                default:
                    // Unknown material types get image mode -1.
                    setAdImageMode(-1);
                    break;
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!cvjmeBeCbtfJogp!gbjm-") + e);
        }
    }

    /**
     * Does nothing when response is null.
     */
    public void bindDownloadListener() {
        if (response != null) {
            response.setAppDownloadListener(downloadListener);
        }
    }

    /**
     * Maps the response's download events onto the base class's download reporting, using zeros
     * and empty strings where no detail is available. Resume and dialog events are not forwarded.
     */
    public IWMAppDownloadListener downloadListener = new IWMAppDownloadListener() {
        @Override
        public void onDownloadStarted() {
            callOnDownloadActive(0, 0);
        }

        @Override
        public void onDownloadFailed() {
            callOnDownloadFailed(0, 0, "", "");
        }

        @Override
        public void onDownloadResumed() {

        }

        @Override
        public void onDownloadPaused() {
            callOnDownloadPaused(0, 0, "", "");
        }

        @Override
        public void onProgressUpdate(int i) {
            // Reports the fixed value 100 together with the raw progress value i.
            callOnDownloadActive(100, i);
        }

        @Override
        public void onDownloadFinished() {
            callOnDownloadFinished(0, "", "");
        }

        @Override
        public void onDownloadDialogShow() {

        }

        @Override
        public void handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {

        }

        @Override
        public void onDownloadDialogDismiss() {

        }
    };

    /**
     * Runs getReadyStatus on the thread pool and blocks the caller for at most 500 ms. A timeout,
     * interruption, failure or null result all yield not ready.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(this::getReadyStatus);
        try {
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!jtSfbezDpoejujpo!gbjm-") + e);
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * The base class is notified first, and cleanup is posted to the UI thread. pot is destroyed
     * before being cleared, and a registerView task that runs afterwards sees a null response and
     * does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pot != null) {
                        pot.destroy();
                        pot = null;
                    }
                    videoBean = null;
                    response = null;
                    downloadListener = null;
                    videoListener = null;
                } catch (Throwable e) {
                    AdapterLogUtils.w(TAG, StringDecoder.decode("obujwf!eftuspz!gbjm-") + e);
                }
            }
        });
    }

    /**
     * A win logs the price and, if pot exists, sends a win notification with null info. A loss is
     * only logged with its reason.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winPrice, loseReason, extraInfo);
        try {
            if (win) {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("obujwf!xpo!uijt!cje-qsjdf!jt!") + winPrice);
                if (pot != null) {
                    pot.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("obujwf!mptt!uijt!cje-sfbtpo!") + loseReason);
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!sfdfjwf!cje!sftvmu!gbjm-") + e);
        }
    }

    /**
     * Passed to buildVideoView for VIDEO material. Start and completion are forwarded, errors are
     * reported with the LOAD_ERROR code and message, and stop is ignored.
     */
    public WMVideoListener videoListener = new WMVideoListener() {
        @Override
        public void onStart() {
            callVideoStart();

        }

        @Override
        public void onError(String s) {
            callVideoError(WMGMAdapterConstant.LOAD_ERROR, s);
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onComplete() {
            callVideoCompleted();
        }
    };

    @Override
    public void registerView(Activity atyCtx, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> otherViews, MediationViewBinder viewBinder) {
        super.registerView(atyCtx, viewGroup, clickViews, creativeViews, otherViews, viewBinder);
        AdapterLogUtils.w(TAG, StringDecoder.decode("sfhjtufsWjfx!nfejbBeDpoubjofs!>!") + viewGroup);
        // All view work is posted through the thread pool to the UI thread, so it runs after
        // registerView returns.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    try {
                        // Every child of the host group is moved into the container the response
                        // builds, keeping each child's layout params.
                        ViewGroup container = response.buildContainer();
                        while (viewGroup.getChildCount() > 0) {
                            // Index 0 is always taken because each removal shifts the rest down;
                            // the child is detached before addView because a view can have only
                            // one parent.
                            View child = viewGroup.getChildAt(0);
                            viewGroup.removeViewInLayout(child);
                            if (child != null) {
                                container.addView(child, child.getLayoutParams());
                            }
                        }
                        viewGroup.removeAllViews();
                        // The emptied host group now holds the response's container, which wraps
                        // the original children.
                        response.bindToAdContainer(viewGroup, container);
                        switch (response.getBaseInfo().getMaterialType()) {
                            case NORMAL:
                                break;
                            case VIDEO: {
                                // The container must hold a FrameLayout with
                                // viewBinder.mediaViewId; the video view is built to autoplay with
                                // the silence setting, and its holder is kept in videoBean.
                                FrameLayout mediaView = (FrameLayout) container.findViewById(viewBinder.mediaViewId);
                                WMVideoOption videoOption = new WMVideoOption();
                                videoOption.setAutoPlay(true);
                                videoOption.setSilence(silence);
                                videoBean = response.buildVideoView(videoOption, videoListener);
                                mediaView.addView(videoBean.getVideoView());
                            }
                            break;
                            case HTML:
                                // HTML material is added to the same media FrameLayout.
                                FrameLayout mediaView = (FrameLayout) container.findViewById(viewBinder.mediaViewId);
                                mediaView.addView(response.buildHtmlView().getView());
                                break;
                            default:
                                AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!sfhjtufsWjfx!gbjm-volopxo!nbufsjbm!uzqf"));
                                break;
                        }

                        // Adds creativeViews to the caller's clickViews list so that both sets are
                        // registered as clickable.
                        if (clickViews != null && creativeViews != null) {
                            clickViews.addAll(creativeViews);
                        }
                        response.registerClickableViews(clickViews);
                        // The show is reported only after the views are bound and clickable views
                        // are registered.
                        response.notifyAdViewShow();
                    } catch (Throwable e) {
                        // Any failure here is logged, which can leave the children moved but no
                        // media attached or clicks registered.
                        AdapterLogUtils.e(TAG, StringDecoder.decode("obujwf!sfhjtufsWjfx!gbjm-") + e);
                    }
                }
            }
        });
    }
}
