/*
 * Inline player with a volume button and a remaining-time label on top of BaseJzvdStd. Tapping the
 * video surface opens its URL in VideoPlayActivity through openVideoPlayer, which ignores repeat
 * opens. gotoFullscreen detaches this view from its parent and adds it over the activity's whole
 * window. Volume follows the shared VideoScrollHelper flag in normal mode and is forced on in
 * fullscreen. onProgress caches the duration that reset writes back to the label.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.mitanor.market.R;
import com.mitanor.market.ui.activity.VideoPlayActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.VideoScrollHelper;

import cn.jzvd.JZUtils;

public class JzvdStdVolume extends BaseJzvdStd {
    public ImageView volumeButton;
    public ImageView startButton;
    public TextView durationView;
    public FrameLayout surfaceContainer;

    public JzvdStdVolume(Context context) {
        super(context);
    }

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_volume_button;
    }

    /**
     * Both fields are static, so the one-second limit applies across all instances.
     */
    public static final long CLICK_INTERVAL_MS = 1000L;
    public static long lastOpenTime = 0L;
    public Context context;
    /**
     * Last total length from onProgress in ms; it is 0 before the first progress call.
     */
    public long duration = 0L;

    // 打开新的播放器
    public static void openVideoPlayer(Object value) {
        // A tap is ignored when the value is null or has empty text, when VideoPlayActivity is
        // already current, or when it comes less than 1000 ms after the last accepted open. After
        // an open at 5000, a tap at 5800 is dropped and one at 6000 goes through.
        if (value == null || TextUtils.isEmpty(value.toString())) return;

        if (ActivityNavigator.getCurrentActivity() instanceof VideoPlayActivity) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastOpenTime < CLICK_INTERVAL_MS) {
            return;
        }
        // Updated only for accepted opens, so dropped taps do not push the window later.
        lastOpenTime = nowTime;

        Bundle bundle = new Bundle();
        // The URL travels as the "video_url" string extra.
        bundle.putString("video_url", value.toString());
        ActivityNavigator.startActivity(bundle, VideoPlayActivity.class);
    }

    @Override
    public void onPrepared() {
        try {
            super.onPrepared();
            // 1 为全屏
            if (screen == 1) {
                mediaInterface.setVolume(1.0f, 1.0f);
                volumeButton.setImageResource(R.mipmap.ic_volume_open);
            } else {
                mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f, VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f);
                volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 跳转到新界面播放
    public void openCurrentVideo() {
        if (jzDataSource == null) return;
        openVideoPlayer(jzDataSource.getCurrentUrl());
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Shows the duration label, which init hid.
        durationView.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        mediaInterface.setVolume(1.0f, 1.0f);
        volumeButton.setImageResource(R.mipmap.ic_volume_open);
    }

    @Override
    public void gotoFullscreen() {
        // This needs the context field set in init, so it must run after init.
        JzvdFullscreenVolume jzvdStd = new JzvdFullscreenVolume(context);
        // The parent's context, this view's layout params, its index and its size are saved before
        // the view is removed from the parent.
        gotoFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) (this.getParent());
        this.jzvdContext = vg.getContext();
        this.blockLayoutParams = this.getLayoutParams();
        this.blockIndex = vg.indexOfChild(this);
        blockWidth = getWidth();
        blockHeight = getHeight();

        vg.removeView(this);
        // cloneAJzvd gets the old parent, and the parent is then pushed onto Jzvd.CONTAINER_LIST.
        cloneAJzvd(vg);

        Jzvd.CONTAINER_LIST.add(vg);

        ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        FrameLayout.LayoutParams fullParamsLS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This player fills the whole window of the activity that hosted it.
        decorView.addView(this, fullParamsLS);

        // Fullscreen mode is set only after the view is attached to the decor view. The status
        // bar, orientation and system UI are changed after that.
        setScreenFullscreen();

        JZUtils.hideStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, Jzvd.FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(jzvdContext);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Both overlays are shown as soon as playback starts.
        volumeButton.setVisibility(VISIBLE);
        durationView.setVisibility(VISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        volumeButton = findViewById(R.id.volume);
        startButton = findViewById(R.id.start);
        durationView = findViewById(R.id.duration);
        surfaceContainer = findViewById(R.id.surface_container);

        volumeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        surfaceContainer.setOnClickListener(this);
        // Hidden until changeUiToPlayingShow or startVideo make it visible.
        durationView.setVisibility(GONE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Mutes only when the flag is closed, while the icon always follows the flag.
        if (mediaInterface != null && !VideoScrollHelper.isVideoVolumeOpen()) {
            mediaInterface.setVolume(0, 0);
        }
        volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Cached so that reset can show the full length later.
        this.duration = duration;
        // At 100 the label shows the total length; otherwise it shows the time left. A duration of
        // 90000 and a position of 30000 give stringForTime(60000).
        if (progress == 100) {
            durationView.setText(JZUtils.stringForTime(duration));
        } else {
            durationView.setText(JZUtils.stringForTime(duration - position));
        }
    }

    @Override
    public void showWifiDialog() {
        RelativeLayout noWifiLayout = findViewById(R.id.no_wifi_ll);
        TextView noWifiTitleText = findViewById(R.id.no_wifi_title);
        TextView continueStartText = findViewById(R.id.continue_start);
        noWifiLayout.setVisibility(VISIBLE);
        SpannableString spannableString = new SpannableString("正在使用非WIFI网络");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(noWifiTitleText.getContext(), R.color.colorPrimary)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noWifiTitleText.setText(spannableString);
        continueStartText.setOnClickListener(v -> {
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            noWifiLayout.setVisibility(GONE);
            startVideo();
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.volume) {
            VideoScrollHelper.setVideoVolumeOpen(!VideoScrollHelper.isVideoVolumeOpen());
            mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f, VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f);
            volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
        } else if (i == R.id.surface_container) {
            // Runs after super.onClick, so a tap on the surface gets the base handling and then
            // opens the full player.
            openCurrentVideo();
        }
    }

    @Override
    public void reset() {
        // Runs on the main thread by reposting itself. After the base reset, the label is set back
        // to the last cached length.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::reset);
            return;
        }
        super.reset();
        durationView.setText(JZUtils.stringForTime(duration));
    }
}
