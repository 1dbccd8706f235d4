/*
 * Player shown in fullscreen, with a volume button on top of BaseJzvdStd. In fullscreen
 * (onPrepared with screen 1, or setScreenFullscreen), sound is forced on and the icon shows open.
 * In normal mode, volume and icon follow the shared VideoScrollHelper flag, which the volume
 * button toggles. init binds the views and sends their clicks to onClick, and reset always runs
 * its body on the main thread.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.mitanor.market.R;
import com.mitanor.market.utils.VideoScrollHelper;

public class JzvdFullscreenVolume extends BaseJzvdStd {
    /**
     * Found and given click listeners in init, so they are null until init has run.
     */
    public ImageView volumeButton;
    public ImageView startButton;
    public FrameLayout surfaceContainer;

    public JzvdFullscreenVolume(Context context) {
        super(context);
    }

    public JzvdFullscreenVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_fullscreen_volume_button;
    }

    @Override
    public void onPrepared() {
        try {
            // super runs first, then the volume is applied. Any exception is printed and
            // swallowed, so onPrepared returns normally.
            super.onPrepared();
            // 1 为全屏
            if (screen == 1) {
                mediaInterface.setVolume(1.0f, 1.0f);
                volumeButton.setImageResource(R.mipmap.ic_volume_open);
            } else {
                // Both channels get 1 or 0 depending on the shared flag.
                mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f, VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f);
                volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (mediaInterface != null) {
            mediaInterface.setVolume(1.0f, 1.0f);
        }
        // The icon is set even when mediaInterface is null, so the button always shows sound on after this
        // call.
        volumeButton.setImageResource(R.mipmap.ic_volume_open);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        volumeButton = findViewById(R.id.volume);
        startButton = findViewById(R.id.start);
        surfaceContainer = findViewById(R.id.surface_container);

        // All three views report to this.onClick, which passes every click to super before
        // handling the volume button.
        volumeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        surfaceContainer.setOnClickListener(this);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Normal mode only mutes when the flag is closed, and leaves the current volume as it is
        // when the flag is open.
        if (mediaInterface != null && !VideoScrollHelper.isVideoVolumeOpen()) {
            mediaInterface.setVolume(0, 0);
        }
        volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
    }

    @Override
    public void showWifiDialog() {
        RelativeLayout noWifiLayout = findViewById(R.id.no_wifi_ll);
        TextView noWifiTitleText = findViewById(R.id.no_wifi_title);
        TextView continueStartText = findViewById(R.id.continue_start);
        noWifiLayout.setVisibility(VISIBLE);
        SpannableString spannableString = new SpannableString("正在使用非WIFI网络");
        // Characters 4 to 8, 非WIFI, are shown in the primary colour.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(noWifiTitleText.getContext(), R.color.colorPrimary)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noWifiTitleText.setText(spannableString);
        continueStartText.setOnClickListener(v -> {
            // Records the choice in Jzvd's static flag, then hides the layout and starts playback.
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
            // The flag lives in VideoScrollHelper, so the new setting is seen by every player that
            // reads it.
            VideoScrollHelper.setVideoVolumeOpen(!VideoScrollHelper.isVideoVolumeOpen());
            mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f, VideoScrollHelper.isVideoVolumeOpen() ? 1.0f : 0.0f);
            volumeButton.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
        }

    }

    @Override
    public void reset() {
        // Off the main thread, the method posts itself to this view's queue and returns, so
        // super.reset runs on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::reset);
            return;
        }
        super.reset();
    }
}
