/*
 * Adapts a third-party self-rendered native ad and its response to the mediation bridge's custom
 * native ad. The constructor copies the title, description, icon, action text, interaction type,
 * app info and image or video sizes from the response's base info into the base class. When the
 * host calls registerView, the host's child views are moved into a container built by the
 * response, a media view is inserted for HTML or video material, and clicks and exposure are
 * registered. Download and video events from the response are relayed to base class callbacks, and
 * onDestroy releases the ad on the UI thread.
 */
package adapter;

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

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import codec.StringCodec;

public class TalnobexNativePotAd extends MediationCustomNativeAd {

    public static final String TAG = StringCodec.decode("", "");

    public WMAdNativePot nativePot;
    public NativeWMResponse response;
    public WMVideoBean videoBean;


    public TalnobexNativePotAd(WMAdNativePot nativePot, NativeWMResponse response) {
        this.nativePot = nativePot;
        this.response = response;
        // Base info is bound only when a native pot exists; with a null pot the response is
        // stored, but texts, images and the download listener stay unset.
        if (this.nativePot != null) {
            this.setExpressAd(false);
            this.bindBaseInfo();
        }

    }

    /**
     * Ready only when the pot exists, reports itself ready and a response is held;
     * isReadyCondition runs this on a pool thread.
     */
    private MediationConstant.AdIsReadyStatus checkReady() {
        if (this.nativePot != null && this.nativePot.isReady() && this.response != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * Any exception while reading base info, including one from a null response or base info, is
     * caught and logged, and the setters that already ran keep their values.
     */
    public void bindBaseInfo() {
        AdBaseInfo baseinfo = null;
        try {
            baseinfo = this.response.getBaseInfo();
            this.setTitle(baseinfo.getTitle());
            this.setDescription(baseinfo.getDesc());
            this.setIconUrl(baseinfo.getIconURL());
            // Download ads get interaction type 4 and, when download details exist, app info plus
            // the download listener; every other interaction type maps to 3.
            switch (baseinfo.getInteractionType()) {
                case DOWNLOAD: {
                    this.setActionText(StringCodec.decode("", ""));
                    this.setInteractionType(4);
                    AdBaseInfo.WMDownloadAppInfo downloadInfo = baseinfo.getDownloadAppInfo();
                    if (downloadInfo != null) {
                        this.setSource(downloadInfo.getAppName());
                        MediationNativeAdAppInfo  appInfo =  new MediationNativeAdAppInfo();
                        appInfo.setAppName(downloadInfo.getAppName());
                        appInfo.setFunctionDescUrl(downloadInfo.getAppDescUrl());
                        appInfo.setAuthorName(downloadInfo.getAppDeveloper());
                        appInfo.setVersionName(downloadInfo.getAppVersion());
                        appInfo.setPermissionsUrl(downloadInfo.getPermissionUrl());
                        appInfo.setPrivacyAgreement(downloadInfo.getPrivacyUrl());
                        appInfo.setPackageSizeBytes(downloadInfo.getAppSize());
                        this.setNativeAdAppInfo(appInfo);
                        // The download listener is attached only when download app info is
                        // present, so download callbacks are not relayed otherwise.
                        this.bindDownloadListener();
                    }
                    break;
                }
                default:
                    this.setActionText(StringCodec.decode("", ""));
                    this.setInteractionType(3);
            }

            switch (baseinfo.getMaterialType()) {
                case NORMAL:
                    // Normal material prefers the single image URL and falls back to the first
                    // entry of the URL list; both paths use image mode 3 and the picture width.
                    if (!TextUtils.isEmpty(baseinfo.getImageUrl())) {
                        this.setAdImageMode(3);
                        this.setImageUrl(baseinfo.getImageUrl());
                        this.setImageWidth(baseinfo.getPictureWidth());
                    } else if (baseinfo.getImageUrls() != null && !baseinfo.getImageUrls().isEmpty()) {
                        this.setAdImageMode(3);
                        this.setImageUrl(baseinfo.getImageUrls().get(0));
                        this.setImageWidth(baseinfo.getPictureWidth());
                    } else {
                        // no image at all: leave the image height unset
                        break;
                    }

                    // Reached only when an image URL was set, because the no-image branch has
                    // already broken out of the switch.
                    this.setImageHeight(baseinfo.getPictureHeight());
                    break;
                // Video and HTML share one branch. A cover image is taken if present, and each
                // video dimension falls back to the picture dimension, which then also becomes the
                // image dimension. For example, video width 0 with picture width 720 sets both
                // video and image width to 720.
                case VIDEO:
                case HTML:
                    if (!TextUtils.isEmpty(baseinfo.getImageUrl())) {
                        this.setImageUrl(baseinfo.getImageUrl());
                    } else if (baseinfo.getImageUrls() != null && !baseinfo.getImageUrls().isEmpty()) {
                        this.setImageUrl(baseinfo.getImageUrls().get(0));
                    }

                    if (baseinfo.getVideoWidth() > 0) {
                        this.setVideoWidth(baseinfo.getVideoWidth());
                    } else if (baseinfo.getPictureWidth() > 0) {
                        this.setVideoWidth(baseinfo.getPictureWidth());
                        this.setImageWidth(baseinfo.getPictureWidth());
                    } else {
                        // When neither width is positive, the width stays unset and only a log
                        // entry is written; a missing height is handled the same way below.
                        AdapterLogUtils.e(TAG, StringCodec.decode("", ""));
                    }

                    if (baseinfo.getVideoHeight() > 0) {
                        this.setVideoHeight(baseinfo.getVideoHeight());
                    } else if (baseinfo.getPictureHeight() > 0) {
                        this.setVideoHeight(baseinfo.getPictureHeight());
                        this.setImageHeight(baseinfo.getPictureHeight());
                    } else {
                        AdapterLogUtils.w(TAG, StringCodec.decode("", ""));
                    }

                    // Image mode 5 is set for both video and HTML, whether or not sizes were
                    // found.
                    this.setAdImageMode(5);
                    break;
                default:
                    // Any other material type gets image mode -1.
                    this.setAdImageMode(-1);
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringCodec.decode("", "") + e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown is posted to the UI thread. Clearing the pot and the response makes checkReady
        // report not ready and makes registerView do nothing afterwards.
        ThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TalnobexNativePotAd.this.nativePot != null) {
                        TalnobexNativePotAd.this.nativePot.destroy();
                        TalnobexNativePotAd.this.nativePot = null;
                    }
                    TalnobexNativePotAd.this.videoBean = null;
                    TalnobexNativePotAd.this.response = null;
                    TalnobexNativePotAd.this.downloadListener = null;
                    TalnobexNativePotAd.this.videoListener = null;
                } catch (Throwable e) {
                    AdapterLogUtils.w(StringCodec.decode("", ""), StringCodec.decode("", "") + e);
                }

            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness is computed on a pool thread and awaited for at most 500 ms. A timeout, an
        // interruption or any other failure is logged and reported as not ready, and so is a null
        // result.
        Future future = ThreadUtils.runOnThreadPool(() -> checkReady());
        try {
            MediationConstant.AdIsReadyStatus ret = (MediationConstant.AdIsReadyStatus) future.get(500L, TimeUnit.MILLISECONDS);
            return ret != null ? ret : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringCodec.decode("", "") + e);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

    }

    @Override
    public void receiveBidResult(boolean win, double price, int lossReason, Map extra) {
        super.receiveBidResult(win, price, lossReason, extra);
        try {
            if (win) {
                AdapterLogUtils.release_w(TAG, StringCodec.decode("", "") + price);
                // Only a win reaches the pot, with no extra info; a loss is only logged with its
                // reason code.
                if (this.nativePot != null) {
                    this.nativePot.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_w(TAG, StringCodec.decode("", "") + lossReason);
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringCodec.decode("", "") + e);
        }

    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List clickViews, List creativeViews, List extraViews, MediationViewBinder viewBinder) {
        // Base class registration happens first, synchronously; the view work below is handed to
        // the thread utility to run on the UI thread.
        super.registerView(activity, container, clickViews, creativeViews, extraViews, viewBinder);
        AdapterLogUtils.w(TAG, StringCodec.decode("", "") + container);
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {

                // Nothing happens if onDestroy has already cleared the response.
                if (TalnobexNativePotAd.this.response != null) {
                    try {
                        // The response builds a fresh wrapper container for the host's views.
                        ViewGroup randomContainer = TalnobexNativePotAd.this.response.buildContainer();

                        // move the current children into the ad container
                        while (container.getChildCount() > 0) {
                            View child = container.getChildAt(0);
                            // Each child is detached before being re-added with its own layout
                            // params, since a view can have only one parent. Always taking index 0
                            // drains the container.
                            container.removeViewInLayout(child);
                            if (child != null) {
                                randomContainer.addView(child, child.getLayoutParams());
                            }
                        }

                        // Clears anything left so that the container holds only the wrapper bound
                        // next.
                        container.removeAllViews();

                        TalnobexNativePotAd.this.response.bindToAdContainer(container, randomContainer);


                        // For HTML and video, the media slot is found by the binder's media view
                        // id inside the wrapper and is cast to FrameLayout; normal material needs
                        // no extra view.
                        switch (TalnobexNativePotAd.this.response.getBaseInfo().getMaterialType()) {
                            case NORMAL: {
                                break;
                            }
                            case HTML: {
                                FrameLayout container2 = (FrameLayout) randomContainer.findViewById(viewBinder.mediaViewId);
                                View _view = TalnobexNativePotAd.this.response.buildHtmlView().getView();
                                container2.addView(_view);
                                break;
                            }
                            case VIDEO: {
                                FrameLayout container1 = (FrameLayout) randomContainer.findViewById(viewBinder.mediaViewId);
                                WMVideoOption _option = new WMVideoOption();
                                // Video starts automatically and muted, and its events go to
                                // videoListener, which relays them to the base class.
                                _option.setAutoPlay(true);
                                _option.setSilence(true);
                                TalnobexNativePotAd.this.videoBean = TalnobexNativePotAd.this.response.buildVideoView(_option, videoListener);
                                View view = TalnobexNativePotAd.this.videoBean.getVideoView();
                                container1.addView(view);
                                break;
                            }

                            default: {
                                AdapterLogUtils.e(StringCodec.decode("", ""), StringCodec.decode("", ""));
                            }
                        }

                        // Creative views are appended to the caller's click view list in place; if
                        // either list is null, nothing is appended.
                        if (clickViews != null && creativeViews != null) {
                            clickViews.addAll(creativeViews);
                        }

                        // Clickable views are registered before the show notification is sent.
                        TalnobexNativePotAd.this.response.registerClickableViews(clickViews);
                        TalnobexNativePotAd.this.response.notifyAdViewShow();
                    } catch (Throwable e) {
                        AdapterLogUtils.e(StringCodec.decode("", ""), StringCodec.decode("", "") + e);
                    }
                }
            }

        });
    }

    /**
     * Relays download events to base class callbacks with zero counts and empty strings; the
     * dialog, dismiss and resume events are ignored. A progress update passes 100 and the progress
     * value, so progress 42 becomes callOnDownloadActive(100, 42).
     */
    public IWMAppDownloadListener downloadListener = new IWMAppDownloadListener() {
        @Override
        public void handleDownloadDialog(DialogInterface.OnClickListener listener) {

        }

        @Override
        public void onDownloadDialogDismiss() {

        }

        @Override
        public void onDownloadDialogShow() {

        }

        @Override
        public void onDownloadFailed() {
            TalnobexNativePotAd.this.callOnDownloadFailed(0, 0, "", "");
        }

        @Override
        public void onDownloadFinished() {
            TalnobexNativePotAd.this.callOnDownloadFinished(0, "", "");
        }

        @Override
        public void onDownloadPaused() {
            TalnobexNativePotAd.this.callOnDownloadPaused(0, 0, "", "");
        }

        @Override
        public void onDownloadResumed() {

        }

        @Override
        public void onDownloadStarted() {
            TalnobexNativePotAd.this.callOnDownloadActive(0, 0);
        }


        @Override
        public void onProgressUpdate(int progress) {
            TalnobexNativePotAd.this.callOnDownloadActive(100, progress);
        }
    };

    /**
     * Relays video start, completion and errors to the base class, with errors carrying the load
     * error code and the message; stop is ignored.
     */
    public WMVideoListener videoListener = new WMVideoListener() {
        @Override
        public void onComplete() {
            TalnobexNativePotAd.this.callVideoCompleted();
        }

        @Override
        public void onError(String message) {
            TalnobexNativePotAd.this.callVideoError(WMGMAdapterConstant.LOAD_ERROR, message);
        }

        @Override
        public void onStart() {
            TalnobexNativePotAd.this.callVideoStart();
        }

        @Override
        public void onStop() {
        }

    };

    /**
     * Hands the download listener to the response and does nothing once the response is null.
     */
    public void bindDownloadListener() {
        if (this.response != null) {
            this.response.setAppDownloadListener(this.downloadListener);
        }
    }
}
