/*
 * Renders a splash ad into a root view supplied by the caller and drives its lifecycle. The
 * constructor only stores the context, root view and ad. render calls initView to bind the
 * layout's child views, wires the click and skip listeners, and shows either the video or the
 * image, plus the DSP logo or name. The video gets a 1500 ms readiness check that falls back to
 * the image. Attaching the root view to a window starts the countdown, whose finish closes the ad;
 * focus changes pause or resume video and countdown, and after an ad click the next focus gain
 * closes the splash. Results reach the caller through adListener as onRendered, onError,
 * onClicked, onSkipped and onClosed.
 */
package com.ixvovo.openadsdk.template.rendering.splash.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.common.AdError;
import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.download.filter.DownloadDataFilter;
import com.ixvovo.openadsdk.entity.insight.AdApkInfo;
import com.ixvovo.openadsdk.entity.insight.AdDspDisplayInfo;
import com.ixvovo.openadsdk.image.IImageCallBack;
import com.ixvovo.openadsdk.image.util.ImageConfig;
import com.ixvovo.openadsdk.player.core.PlayerState;
import com.ixvovo.openadsdk.player.ui.InsightPlayerView;
import com.talnobex.appsdkdex.R;

import countdown.CountDownComponent;
import ad.expose.ExposeManager;
import image.ImageManager;
import listener.AdListener;
import listener.SplashAdListener;
import log.LogUtils;
import player.InsightPlayer;
import sdk.ContextHolder;
import timer.CountDownTimer;
import timer.CountDownUtils;
import util.AdUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashTemplate {

    public Context context;
    public ViewGroup rootView;
    public INativeAd adData;
    public ImageView adImage;

    /**
     * Set through setAdListener. Every callback site checks it for null, so events are dropped
     * while it is unset.
     */
    public AdListener adListener;
    /**
     * Created lazily by startCountDown on the first attach and null before that; pauseVideo and
     * startVideo check for null.
     */
    public CountDownComponent countDown;

    public InsightPlayerView videoView;
    public TextView countDownText;
    public ImageView platformLogo;
    public ImageView dspLogo;
    public TextView dspNameText;
    public TextView titleText;
    public View skipContainer;
    public View clickMessageContainer;

    /**
     * adClickable decides whether the first click stops countdown and video; clickedOnce limits
     * that to a single time.
     */
    public boolean adClickable = true;
    public boolean clickedOnce = false;

    /**
     * Both must become true, through the PREPARED and COVERED player states, before the video
     * counts as rendered.
     */
    public boolean videoPrepared = false;
    public boolean videoCoverReady = false;

    /**
     * Set by the timeout handler when the video was not ready in time; after that,
     * checkRenderReady never reports the video as rendered.
     */
    public boolean videoPrepareTimedOut = false;

    /**
     * Set by handleAdClick, so that on the next window focus gain the splash is closed instead of
     * resuming playback.
     */
    public boolean needCloseAd = false;

    /**
     * -1 means no focus event has been seen yet; otherwise it is 1 for focused and 0 for
     * unfocused. It is used to ignore repeated events with the same state.
     */
    public int lastWindowFocus = -1;

    /**
     * The last whole position handled by the position listener; starting at -1 makes sure the
     * first callback is processed.
     */
    public int lastPlayPosition = -1;// 播放位置s

    /**
     * Kept so it can be removed from the root view's tree observer; null once removed.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

    public void initView() {
        // With no root view nothing can be bound, so error 20004 is reported and no listeners are
        // attached.
        if (rootView == null) {
            SplashAdListener splashAdLoadListener = adListener;
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onError(new AdError(20004, "根视图为空"));
            }
            return;
        }

        // Binds the layout's child views by id; the listeners, render and subclasses read these
        // fields afterwards.
        adImage = rootView.findViewById(R.id.splash_ad_image);
        skipContainer = rootView.findViewById(R.id.splash_ad_count_and_skip_container_ex);
        clickMessageContainer = findClickMessageContainer();
        videoView = rootView.findViewById(R.id.splash_ad_video);
        countDownText = rootView.findViewById(R.id.splash_ad_txt_count_down);
        platformLogo = rootView.findViewById(R.id.splash_ad_youku_logo);
        dspLogo = rootView.findViewById(R.id.splash_ad_dsp_logo);
        dspNameText = rootView.findViewById(R.id.splash_ad_txt_dsp_name);
        titleText = rootView.findViewById(R.id.splash_ad_txt_title);

        // The default prompt is the click tip followed by the ad name; ShakeSplashTemplate later
        // overwrites it.
        String pre = context.getResources().getString(R.string.fanti_ad_splash_click_tips_pre);
        String next = AdUtils.getAdName((UnifyAdInfo) adData, context);
        String text = pre + next;
        titleText.setText(text);

        // Window-focus listeners exist only from API 18, so older devices get no focus-driven
        // pause, resume or post-click close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Drops any listener left by an earlier initView so that only one stays registered.
            removeWindowFocusListener();
            windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                        /**
                         * Callback method to be invoked when the window containing this view
                         * has gained or lost window focus.
                         *
                         * @param hasFocus True if the window containing this view now has
                         *                 window focus; false otherwise.
                         */
                        @Override
                        public void onWindowFocusChanged(boolean hasFocus) {
                            // True when the incoming state equals the last recorded one. Together
                            // with the -1 check, only real changes pass, so two focus-gained
                            // events in a row run the body once.
                            boolean lastFocus = lastWindowFocus == (hasFocus ? 1 : 0);
                            if (lastWindowFocus != -1 && lastFocus) {
                                return;
                            }
                            lastWindowFocus = (hasFocus ? 1 : 0);
                            LogUtils.d("SplashTemplate",
                                    "onWindowFocusChanged:" + hasFocus + " , mNeedCloseAd = "
                                            + needCloseAd);

                            // Normally, gaining focus resumes countdown and video and losing focus
                            // pauses both. After an ad click, losing focus does nothing, and the
                            // next focus gain, such as returning from the opened target, closes
                            // the splash once.
                            if (!needCloseAd) {
                                if (hasFocus) {
                                    startVideo();
                                } else {
                                    pauseVideo();
                                }
                            } else if (hasFocus) {
                                needCloseAd = false;
                                closeSplash(SplashTemplate.this);
                            }
                        }
                    };
            rootView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
        }
        // The countdown starts when the root view is attached rather than at render time, so it
        // does not begin before the splash is in a window. A repeated attach reuses the existing
        // countdown.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.d("SplashTemplate", "onViewAttachedToWindow ... ");
                startCountDown(SplashTemplate.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.d("SplashTemplate", "onViewDetachedFromWindow ... ");
            }
        });

        LogUtils.d("SplashTemplate", "initView ... ");
    }

    /**
     * A static helper that takes the template explicitly; the attach listener calls it.
     */
    public static void startCountDown(SplashTemplate template) {
        if (template.countDown == null) {
            // 未配置时长时默认 5 秒
            int duration = CountDownUtils.getDuration(template.adData);
            template.countDown = new CountDownComponent(template.countDownText,
                    duration <= 0 ? 5 : duration,
                    new SplashTemplate$CountDownFinishListener(template),
                    new SplashTemplate$CountDownTickListener(template));
        }
        CountDownComponent countDown = template.countDown;
        LogUtils.d("CountDownComponent",
                "startCountDown: mCurrentCount = " + countDown.currentCount + ", mIsTimerStarted = "
                        + countDown.timerStarted + ", mCountDownTimer = " + countDown.timer);
        // Starts at most once, with timerStarted guarding against repeat attaches. The display is
        // set to the full count before the timer begins.
        if (!countDown.timerStarted && countDown.timer != null) {
            countDown.countDownView.setText(String.valueOf(countDown.totalCount));
            countDown.timer.start();
            countDown.timerStarted = true;
        }
    }

    /**
     * The focus listener uses this after an ad click; it closes without reporting close monitors,
     * unlike onCloseClicked.
     */
    public static void closeSplash(SplashTemplate template) {
        template.notifyAdClosed();
    }

    /**
     * Looks the view up again on every call instead of caching it, and needs a non-null rootView.
     */
    public final View findClickMessageContainer() {
        return rootView.findViewById(R.id.splash_ad_click_message_container_ex);
    }

    /**
     * Only stores its arguments; no view work happens until render.
     */
    public SplashTemplate(Context context, ViewGroup splashRootView, INativeAd adData) {
        this.context = context;
        this.rootView = splashRootView;
        this.adData = adData;
    }

    /**
     * setAdListener should come before this call, because errors from initView and loading, and
     * render success, are reported through adListener.
     */
    public final void render() {
        initView();
        // Clears any close request left from an earlier render, so a focus gain resumes playback.
        needCloseAd = false;
        if (clickMessageContainer != null) {
            clickMessageContainer.setClickable(true);
            clickMessageContainer.setOnClickListener(new SplashTemplate$AdClickListener(this));
        }
        if (skipContainer != null) {
            skipContainer.setClickable(true);
            skipContainer.setOnClickListener(new SplashTemplate$SkipClickListener(this));
        }
        // An ad with a video URL and a video view plays muted video; otherwise the image is loaded
        // directly.
        if (hasVideo() && videoView != null) {
            if (hasVideo()) {
                videoView.setVisibility(View.VISIBLE);
                InsightPlayer insightPlayer = new InsightPlayer();
                String dataSource = adData.getVideoInfo().getUrl();
                videoView.setOnVideoStateChangeListener(new SplashTemplate$PlayerStateListener(this));
                //视频播放位置监听
                videoView.setOnVideoPositionListener(new SplashTemplate$PositionListener(this));

                // Resets the readiness flags before preparing, so stale values from an earlier
                // render cannot satisfy checkRenderReady.
                videoCoverReady = false;
                videoPrepared = false;
                videoPrepareTimedOut = false;

                videoView.setInsightPlayer(insightPlayer);
                videoView.setDataSource(dataSource);
                videoView.setVolume(0);

                if (videoView != null) {
                    videoView.prepare();
                }

                LogUtils.d("Splash-Player", "playPrepare ... ");

                // After 1500 ms the handler falls back to the image unless the video is both
                // prepared and covered. releaseVideo, notifyAdClosed and a player ERROR cancel
                // this check.
                timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(TIMEOUT_CHECK_CODE),
                        TIMEOUT_CHECK_MILLIS);
            } else {
                loadImage();
            }
        } else {
            loadImage();
        }
        // Casts adData to UnifyAdInfo without checking, so render requires that type.
        AdDspDisplayInfo displayInfo = ((UnifyAdInfo) adData).getAdDspDisplayInfo();
        // Without display info, the logo is hidden and a default name label is shown. With an
        // empty logo, the display name (or the default name when that is empty) is shown with the
        // ad suffix. With a logo, the image is loaded and the name label is not set here.
        if (displayInfo == null) {
            dspLogo.setVisibility(View.GONE);
            dspNameText.setText("Acme广告");
        } else {
            String logo = displayInfo.getLogo();
            String displayName = displayInfo.getDisplayName();
            if (TextUtils.isEmpty(logo)) {
                dspLogo.setVisibility(View.GONE);
                String nameText = TextUtils.isEmpty(displayName) ? "Acme" : displayName;
                dspNameText.setText(nameText + "广告");
            } else {
                dspLogo.setVisibility(View.VISIBLE);
                ImageConfig imageConfig = new ImageConfig.Builder(context).url(logo).build();
                ImageManager.getInstance().loader.load(imageConfig, new SplashTemplate$LogoImageCallback(this));
            }
        }
    }

    /**
     * Shows the static image and reports onRendered only after the bitmap arrives. A missing image
     * view and a failed load both report error 20002. This is also where the video timeout falls
     * back to.
     */
    public final void loadImage() {
        if (adImage == null) {
            SplashAdListener splashAdLoadListener = adListener;
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onError(new AdError(20002, "图片素材渲染失败"));
            }
            return;
        }
        adImage.setVisibility(View.VISIBLE);
        ImageConfig imageConfig =
                new ImageConfig.Builder(context).url(adData.getImageInfo().getImageUrl()).build();
        ImageManager.getInstance().loader.load(imageConfig, new IImageCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                adImage.setImageBitmap(bitmap);
                SplashAdListener splashAdLoadListener = adListener;
                if (splashAdLoadListener != null) {
                    splashAdLoadListener.onRendered(rootView);
                }
            }

            @Override
            public void onFailure(String msg) {
                SplashAdListener splashAdLoadListener = adListener;
                if (splashAdLoadListener != null) {
                    splashAdLoadListener.onError(new AdError(20002, "图片素材渲染失败"));
                }
            }
        });
    }

    /**
     * 广告关闭
     */
    public final void notifyAdClosed() {
        // Cancels the pending video check and removes the focus listener before onClosed, so
        // neither can act on a closed splash.
        timeoutHandler.removeMessages(TIMEOUT_CHECK_CODE);
        removeWindowFocusListener();
        SplashAdListener splashAdLoadListener = adListener;
        if (splashAdLoadListener != null) {
            splashAdLoadListener.onClosed();
        }
    }

    /**
     * Can be called repeatedly: the field is nulled on every call, so later calls leave the
     * observer alone.
     */
    public final void removeWindowFocusListener() {
        if (windowFocusListener != null && rootView != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
        }
        windowFocusListener = null;
    }

    public final void setAdListener(AdListener adLoadListener) {
        adListener = adLoadListener;
    }

    /**
     * The countdown-finish path. It stops and releases video, reports monitors with __MTYPE__ set
     * to close, then runs notifyAdClosed.
     */
    public final void onCloseClicked() {
        // 关闭视频
        stopVideo();
        releaseVideo();
        ExposeManager.getInstance();
        INativeAd ad = adData;
        if (ad != null && ad instanceof UnifyAdInfo) {
            LogUtils.d("ExposeManager", "reportCloseEvent ... ");
            List<String> csmMonitorList = ((UnifyAdInfo) ad).getCsmMonitorList();
            List<String> urls = new ArrayList<>();
            // A null or empty list still leads to a report with no URLs.
            if (csmMonitorList != null && csmMonitorList.size() > 0) {
                for (String url : csmMonitorList) {
                    urls.add(url.replaceAll("__MTYPE__", "close"));
                }
            }
            ExposeManager.reportMonitorUrls(urls);
        }
        notifyAdClosed();
    }

    /**
     * Pauses the countdown together with the video, so the splash does not expire while the window
     * lacks focus.
     */
    public final void pauseVideo() {
        if (countDown != null) {
            countDown.pause();
        }
        LogUtils.d("Splash-Player", "playPause");
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * The counterpart of pauseVideo: it also resumes the countdown timer, and calls start only
     * when the video is not already playing, so repeated focus gains do not start it again.
     */
    public final void startVideo() {
        if (countDown != null && countDown.timer != null) {
            countDown.timer.resume();
        }
        LogUtils.d("Splash-Player", "playStart");
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public final void handleAdClick() {
        if (adData != null && adData instanceof UnifyAdInfo) {
            //打开落地页
            needCloseAd = true;
            UnifyAdInfo ifUnifyAdInfo = (UnifyAdInfo) adData;
            // Navigation happens only when extra info is non-empty. An ad with apk info opens the
            // download activity; otherwise a deep link is tried first. The click is reported in
            // every case once adData is a UnifyAdInfo.
            if (ifUnifyAdInfo.getExtraInfo() != null) {
                if (!ifUnifyAdInfo.getExtraInfo().isEmpty()) {
                    AdApkInfo appInfo = ifUnifyAdInfo.getAdApkInfo();
                    if (appInfo != null) {
                        DownloadDataFilter filter = new DownloadDataFilter(ifUnifyAdInfo, appInfo);
                        Bundle data = new Bundle();
                        data.putSerializable("data", filter);

                        Intent intent = new Intent();
                        intent.setData(Uri.parse("fanti://download"));
                        intent.putExtras(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Uses the process-wide context from ContextHolder, not the template's
                        // context; FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                        // non-activity context.
                        Context context = ContextHolder.SingletonHolder.INSTANCE.context;
                        ComponentName component =
                                new ComponentName(context,
                                        "com.ixvovo.openadsdk.download.DownloadAppActivity");
                        intent.setComponent(component);
                        context.startActivity(intent);
                        //激活下载
                        ExposeManager.getInstance();
                        ExposeManager.onDownloadSuccessEvent(ifUnifyAdInfo);
                    } else {
                        String deepLink = ifUnifyAdInfo.getDpUrl();
                        String targetUrl = ifUnifyAdInfo.getLdpUrl();
                        // If the deep link opens, only the deep-link event is reported. If it
                        // fails and a landing URL exists, the landing page is opened and its event
                        // reported. With no deep link, the landing URL is opened directly when
                        // present.
                        if (!TextUtils.isEmpty(deepLink)) {
                            boolean forwardSucceed =
                                    AdUtils.openDeepLink(ContextHolder.SingletonHolder.INSTANCE.context,
                                            deepLink);
                            new StringBuilder("forwardToDeepLink: forwardSucceed = ").append(forwardSucceed);
                            if (forwardSucceed) {
                                ExposeManager.getInstance();
                                ExposeManager.onDeepLinkSuccessEvent(ifUnifyAdInfo);// 唤醒深度链接成功
                            }
                            if (!forwardSucceed) {
                                if (!TextUtils.isEmpty(targetUrl)) {
                                    AdUtils.openUrl(targetUrl);
                                    ExposeManager.getInstance();
                                    ExposeManager.onLdpSuccessEvent(ifUnifyAdInfo);// 唤醒落地页成功
                                }
                            }
                        } else if (!TextUtils.isEmpty(targetUrl)) {
                            AdUtils.openUrl(targetUrl);
                            ExposeManager.getInstance();
                            ExposeManager.onLdpSuccessEvent(ifUnifyAdInfo);// 唤醒落地页成功
                        }
                    }
                }
            }
            //发送点击上报
            ExposeManager.getInstance();
            ExposeManager.onClickEvent(adData);
        }
    }

    public final void notifyViewClick() {
        LogUtils.d("SplashTemplate",
                "notifyViewClick: mClickedOnce = " + clickedOnce + "mAdClickable = "
                        + adClickable);
        // clickedOnce is set even when adClickable is false, so later clicks never stop countdown
        // or video.
        if (!clickedOnce) {
            clickedOnce = true;
            if (adClickable) {
                // Stops the countdown for good and clears its tick listener so the splash does not
                // close on its own after the click. This relies on countDown having been created
                // by the attach listener.
                if (countDown.timerStarted) {
                    CountDownTimer timer = countDown.timer;
                    if (timer != null) {
                        timer.stop();
                        countDown.timerStarted = false;
                    }
                }
                countDown.tickListener = null;
                stopVideo();
                releaseVideo();
            }
        }
    }

    public final void stopVideo() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    public final void releaseVideo() {
        // Also cancels the pending readiness check, so a released video cannot trigger the image
        // fallback.
        timeoutHandler.removeMessages(TIMEOUT_CHECK_CODE);
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * True only when the ad has video info with a non-empty URL; adData must be non-null.
     */
    public final boolean hasVideo() {

        return adData.getVideoInfo() != null
                && !TextUtils.isEmpty(adData.getVideoInfo().getUrl());
    }


    /**
     * Bound to the main looper, so the fallback image load touches views on the UI thread.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMEOUT_CHECK_CODE: {
                    // Both flags must be true. A video that is prepared but whose cover is not
                    // ready at 1500 ms still falls back to the image.
                    if (videoPrepared && videoCoverReady) {
                        //正常播放
                        break;
                    } else {
                        videoPrepareTimedOut = true;
                        LogUtils.warn("Splash-Player", "initVideoView timeout 降级为图片");
                        loadImage();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Called after both PREPARED and COVERED. It reports onRendered only when the second of the
     * two arrives before the timeout, whichever order they come in.
     */
    public final void checkRenderReady() {
        LogUtils.d("Splash-Player",
                "onAdRenderSuccess mVideoPreparedHasTimeOut = " + videoPrepareTimedOut
                        + " mVideoCoverReady = " + videoCoverReady
                        + " mVideoPrepared = " + videoPrepared
                        + " ，"
                        + " hashcode " + hashCode());

        SplashAdListener splashAdLoadListener = adListener;
        if (splashAdLoadListener != null
                && !videoPrepareTimedOut
                && videoCoverReady
                && videoPrepared) {
            splashAdLoadListener.onRendered(rootView);
        }
    }

    /**
     * Only PREPARED, COVERED and ERROR change state; the other states are only logged.
     */
    public final void onPlayerStateChanged(PlayerState playerState) {
        LogUtils.d("Splash-Player", "onStateChange state = " + playerState.name());
        switch (playerState) {
            case PREPARED: {
                LogUtils.d("Splash-Player", "视频准备完成");
                videoPrepared = true;
                checkRenderReady();
            }
            break;
            case COVERED: {
                LogUtils.d("Splash-Player", "视频封面准备完成");
                videoCoverReady = true;
                checkRenderReady();
            }
            break;
            case STARTED: {
                LogUtils.d("Splash-Player", "视频起播");
            }
            break;
            case PAUSED: {
                LogUtils.d("Splash-Player", "视频暂停");
            }
            break;
            case STOPPED: {
                LogUtils.d("Splash-Player", "视频停止");
            }
            break;
            case COMPLETED:
                LogUtils.d("Splash-Player", "视频完播");
                break;
            // Cancels the readiness check and reports error 20003, so no image fallback is started
            // on this path.
            case ERROR: {
                LogUtils.d("Splash-Player", "视频出错");
                timeoutHandler.removeMessages(TIMEOUT_CHECK_CODE);
                //视频素材播放失败
                SplashAdListener splashAdLoadListener = adListener;
                if (splashAdLoadListener != null) {
                    splashAdLoadListener.onError(new AdError(20003, "视频素材播放出错"));
                }
                break;
            }
            default: {
            }
        }
    }

    /**
     * The what-value of the readiness message; sending, removing and the switch in the handler
     * must all use this same code.
     */
    public static final int TIMEOUT_CHECK_CODE = 100;
    /**
     * Milliseconds that render waits before checking video readiness.
     */
    public static final int TIMEOUT_CHECK_MILLIS = 1500;
}
